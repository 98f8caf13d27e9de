/*
 * Builds an independent Int holder on each invocation; the holders it returns share nothing.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData

/**
 * Lazy factory for an integer holder with no initial value.
 */
object HadToAcceptLiveDataFactory : Function0<MutableLiveData<Int>> {

    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
