/*
 * Each call makes a fresh holder typed Stakes?, so a posted null is a valid value as well as the
 * unset state.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes

/**
 * Lazy factory for the selected stake holder; a null value means no stake is chosen.
 */
object SelectStakeLiveDataFactory : Function0<MutableLiveData<Stakes?>> {

    override fun invoke(): MutableLiveData<Stakes?> {
        return MutableLiveData()
    }
}
