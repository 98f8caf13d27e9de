/*
 * Acts as a factory function that returns a new Boolean MutableLiveData with no initial value on
 * each call.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataInitializer : () -> MutableLiveData<Boolean> {

    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
