/*
 * Each invocation returns a new empty Unit holder; nothing is cached, so separate calls never
 * share one.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData

/**
 * Lazy factory for a Unit holder that acts as a bare event signal.
 */
object ClearBonusLiveDataFactory : Function0<MutableLiveData<Unit>> {

    override fun invoke(): MutableLiveData<Unit> {
        return MutableLiveData()
    }
}
