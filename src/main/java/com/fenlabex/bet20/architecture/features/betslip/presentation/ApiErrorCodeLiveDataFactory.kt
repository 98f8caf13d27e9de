/*
 * Handed to lazy, so the holder is created on first read, and every invoke returns a new instance.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData

/**
 * Lazy factory for a nullable integer holder with no initial value.
 */
object ApiErrorCodeLiveDataFactory : Function0<MutableLiveData<Int?>> {

    override fun invoke(): MutableLiveData<Int?> {
        return MutableLiveData()
    }
}
