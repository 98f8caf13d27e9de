/*
 * Factory function producing a new, valueless Boolean MutableLiveData each time it is invoked.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

internal object SettingsSavedTriggerInitializer : () -> MutableLiveData<Boolean> {

    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
