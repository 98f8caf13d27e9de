/*
 * Declares a use case that takes one tournament presentation model and returns no result.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel
import com.fenlabex.core.domain.UseCase

interface BettorTournamentsUpdateCacheIsNeedJoinBtn : UseCase<TournamentPresentationModel, Unit>
