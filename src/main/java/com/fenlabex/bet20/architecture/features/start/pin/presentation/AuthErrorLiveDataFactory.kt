/*
 * Each call returns a new, empty MutableLiveData for PinAuthError values, so no two callers share
 * one holder.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.start.pin.data.PinAuthError

internal object AuthErrorLiveDataFactory: () -> MutableLiveData<PinAuthError> {
    override fun invoke() = MutableLiveData<PinAuthError>()
}
