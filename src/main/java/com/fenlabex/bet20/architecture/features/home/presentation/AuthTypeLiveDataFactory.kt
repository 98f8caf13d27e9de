/*
 * Creates a fresh, empty MutableLiveData for a nullable Int on each call.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

internal object AuthTypeLiveDataFactory : () -> MutableLiveData<Int?> {
    override fun invoke(): MutableLiveData<Int?> = MutableLiveData()
}
