/*
 * Gets active free bets from the bet repository, turns them into bonus stakes, and stores them in
 * the given reference.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import kotlin.jvm.internal.Ref

internal suspend fun BetUseCase.loadBonusStakes(
    bonusStakes: Ref.ObjectRef<List<BetUseCase.Stakes>>,
) {
    val stakes =
        generateBonusStakes(betRepository.getActiveFreeBets())
    bonusStakes.element = stakes
}
