/*
 * Declares a use case that maps a tournament id to its cached model, or to null.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainCache

import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.TournamentPresentationModel
import com.fenlabex.core.domain.UseCase

interface GetBettorTournamentCacheByIdUseCase : UseCase<Int, TournamentPresentationModel?>
