/*
 * Used with lazy, so each owning property gets its own holder on first access; every call builds a
 * fresh one.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData

/**
 * Lazy factory for a boolean holder; its value reads as null, not false, before first set.
 */
object BetSharingEnabledLiveDataFactory : Function0<MutableLiveData<Boolean>> {

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
