/*
 * Builds the active tournaments use case over the tournament repository, resolved through the
 * normal Koin lookup, so it receives whatever BettorsTournamentRepository the container provides.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetActiveTournamentsUseCase
import com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote.GetActiveTournamentsUseCaseImpl
import org.koin.core.definition.Definition

val GetActiveTournamentsUseCaseDefinition: Definition<GetActiveTournamentsUseCase> = {
    GetActiveTournamentsUseCaseImpl(
        get<BettorsTournamentRepository>()
    )
}
