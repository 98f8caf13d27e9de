/*
 * Tells Koin how to build the tournament cache; the lambda needs no dependencies and makes a new
 * BettorTournamentCacheImpl on each call.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCache
import com.fenlabex.bet20.architecture.features.more.bettorTournament.data.BettorTournamentCacheImpl
import org.koin.core.definition.Definition

val BettorTournamentCacheDefinition: Definition<BettorTournamentCache> = { BettorTournamentCacheImpl() }
