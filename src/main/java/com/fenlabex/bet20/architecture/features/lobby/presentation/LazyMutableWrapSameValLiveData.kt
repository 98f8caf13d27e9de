/*
 * Builds a new WrapSameVal<Int> MutableLiveData per call, seeded with the default.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal

class LazyMutableWrapSameValLiveData(
    private val defaultValue: WrapSameVal<Int>?
) : Function0<MutableLiveData<WrapSameVal<Int>>> {

    /**
     * Even a null default counts as a set value.
     */
    override fun invoke(): MutableLiveData<WrapSameVal<Int>> =
        MutableLiveData<WrapSameVal<Int>>(defaultValue)
}
