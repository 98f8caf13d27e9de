/*
 * Builds the participation-change use case over the tournament repository; unlike the cache use
 * cases, it takes its dependency from the ordinary Koin lookup, not from a named scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain.ChangeParticipationUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain.ChangeParticipationUseCaseImpl
import org.koin.core.definition.Definition

val ChangeParticipationUseCaseDefinition: Definition<ChangeParticipationUseCase> = {
    ChangeParticipationUseCaseImpl(
        get<BettorsTournamentRepository>()
    )
}
