/*
 * Runs the risk-free bets use case and stores the stakes it returns in the given reference.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import kotlin.jvm.internal.Ref

internal suspend fun BetUseCase.loadRiskFreeStakes(
    riskFreeStakes: Ref.ObjectRef<List<BetUseCase.Stakes>>,
) {
    val stakes = getRiskFreeBetsUseCase.execute(Unit)
    riskFreeStakes.element = stakes
}
