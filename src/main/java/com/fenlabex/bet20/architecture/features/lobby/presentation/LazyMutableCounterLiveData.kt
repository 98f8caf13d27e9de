/*
 * Supplies a fresh empty Int MutableLiveData per call, usable as a lazy initializer.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import androidx.lifecycle.MutableLiveData

object LazyMutableCounterLiveData : Function0<MutableLiveData<Int>> {

    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>()
}
