/*
 * Stores the bet limit periods from the use case in the shared holder that ConfigurationCollector
 * reads.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.network.model.response.bet_limits.BetLimitItem

import kotlin.jvm.internal.Ref

private suspend fun RegistrationViewModel.loadBetLimitPeriods(betLimitPeriods: Ref.ObjectRef<HashMap<String, List<BetLimitItem>>>) {
  betLimitPeriods.element = loadBetLimitPeriodsUseCase.execute(Unit)
}
