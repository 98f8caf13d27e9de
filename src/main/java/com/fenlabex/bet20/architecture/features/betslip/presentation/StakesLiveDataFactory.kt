/*
 * Returns a new holder for stake presentation lists on each call; until a list is posted, value is
 * null rather than an empty list.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.StakePresentation

/**
 * Lazy factory for the stake presentation list holder, which starts unset until the first list
 * arrives.
 */
object StakesLiveDataFactory : Function0<MutableLiveData<List<StakePresentation>>> {

    override fun invoke(): MutableLiveData<List<StakePresentation>> {
        return MutableLiveData()
    }
}
