/*
 * Factory function returning a new, unset Int MutableLiveData on each invocation.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

object IntLiveDataInitializer : () -> MutableLiveData<Int> {

    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
