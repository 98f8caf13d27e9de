/*
 * Returns a new MutableLiveData seeded with defaultValue on every call, so separate holders all
 * start from the same CheckingStake instance.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.CheckingStake

/**
 * Unlike the other factories, this holder starts with a value, so observers always get one
 * immediately.
 */
class CheckingStakeLiveDataFactory(
    private val defaultValue: CheckingStake,
) : Function0<MutableLiveData<CheckingStake>> {

    override fun invoke(): MutableLiveData<CheckingStake> {
        // Every holder built here holds the one defaultValue reference; it is not copied.
        return MutableLiveData(defaultValue)
    }
}
