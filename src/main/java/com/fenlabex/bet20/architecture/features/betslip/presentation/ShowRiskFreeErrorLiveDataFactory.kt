/*
 * Each invocation creates its own RiskFreeBetRequirements holder; until a value is posted, value
 * reads as null and no observer is called.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.risk_free_bet.model.RiskFreeBetRequirements

/**
 * Lazy factory for the risk free bet requirements holder, which starts without a value.
 */
object ShowRiskFreeErrorLiveDataFactory : Function0<MutableLiveData<RiskFreeBetRequirements>> {

    override fun invoke(): MutableLiveData<RiskFreeBetRequirements> {
        return MutableLiveData()
    }
}
