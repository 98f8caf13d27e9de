/*
 * Wires the bettors-tournament repository to the tournament network API, which Koin resolves from
 * the scope that asks for the repository.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepository
import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorsTournamentRepositoryImpl
import com.fenlabex.network.api.bettorTournaments.BettorsTournamentApi
import org.koin.core.definition.Definition

val BettorsTournamentRepositoryDefinition: Definition<BettorsTournamentRepository> = {
    BettorsTournamentRepositoryImpl(
        get<BettorsTournamentApi>()
    )
}
