/*
 * Opens the risk-free bet rules screen for the requirements captured at construction.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements

internal class RiskFreeBetRulesAction(
    private val fragment: BetFragment,
    private val requirements: RiskFreeBetRequirements,
) : () -> Unit {
    override fun invoke() {
        // The fragment's navigationUtil is read when invoked, not when this action is created.
        val util: NavigationUtil = fragment.navigationUtil
        util.navigationRiskFreeBetRules(requirements)
    }
}
