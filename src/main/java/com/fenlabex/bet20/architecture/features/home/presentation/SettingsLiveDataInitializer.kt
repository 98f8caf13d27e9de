/*
 * Factory function creating a new module-internal MutableLiveData for UserRemotePreferences, whose
 * value stays null until something sets it.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.network.model.response.userSettings.UserRemotePreferences

internal object SettingsLiveDataInitializer : () -> MutableLiveData<UserRemotePreferences> {

    override fun invoke(): MutableLiveData<UserRemotePreferences> = MutableLiveData()
}
