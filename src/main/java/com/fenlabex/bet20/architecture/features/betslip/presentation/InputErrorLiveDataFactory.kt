/*
 * Returns a fresh, unset String holder each time, so its observers fire only after a post.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData

/**
 * Lazy factory for a string holder with no initial value.
 */
object InputErrorLiveDataFactory : Function0<MutableLiveData<String>> {

    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
