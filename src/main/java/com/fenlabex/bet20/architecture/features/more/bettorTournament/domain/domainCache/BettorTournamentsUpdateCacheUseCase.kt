/*
 * Declares a use case that takes a whole list of tournament presentation models and returns no
 * result.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel
import com.fenlabex.core.domain.UseCase

interface BettorTournamentsUpdateCacheUseCase : UseCase<List<TournamentPresentationModel>, Unit>
