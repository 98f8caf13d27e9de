/*
 * Each call produces a new nullable Boolean MutableLiveData with no initial value.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

internal object OnResumeCallLiveDataFactory : () -> MutableLiveData<Boolean?> {
    override fun invoke(): MutableLiveData<Boolean?> = MutableLiveData()
}
