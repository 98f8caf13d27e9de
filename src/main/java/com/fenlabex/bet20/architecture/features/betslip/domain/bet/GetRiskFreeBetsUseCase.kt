/*
 * Declares a use case that takes no input and returns a list of bonus stakes.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.core.domain.UseCase

interface GetRiskFreeBetsUseCase : UseCase<Unit, List<BetUseCase.Stakes.BonusStake>>
