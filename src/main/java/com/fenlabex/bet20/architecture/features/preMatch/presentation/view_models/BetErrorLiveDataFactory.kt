/*
 * Builds a MutableLiveData that already holds the given bet-error value, so observers get that
 * value as soon as they subscribe.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal

/**
 * Factory for BetError LiveData
 */
class BetErrorLiveDataFactory(
    private val defaultValue: WrapSameVal<Int>
) : (() -> MutableLiveData<WrapSameVal<Int>>) {
    override fun invoke(): MutableLiveData<WrapSameVal<Int>> {
        // Every LiveData this factory makes starts with the same defaultValue object from the
        // constructor.
        return MutableLiveData(defaultValue)
    }
}
