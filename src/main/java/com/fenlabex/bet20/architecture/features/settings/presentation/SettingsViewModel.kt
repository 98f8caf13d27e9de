/*
 * Backs a settings screen by publishing the fast-bet flag and whether the user has a password as
 * LiveData, both loaded on the IO dispatcher as soon as the view model is built. Toggling fast bet
 * negates the current LiveData value, saves it on IO, then publishes the result on the main
 * dispatcher. Biometric secret saving reports failures through a caller-supplied callback on main.
 * The remaining settings calls pass straight through to SettingsUseCase on the caller's thread.
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.extensions.orFalse
import com.fenlabex.secure.domain.usecase.SaveSecretByBiometricUseCase
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager
import javax.crypto.Cipher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SettingsViewModel(
    private val settingsUseCase: SettingsUseCase,
    private val isFastBetEnabledUseCase: IsFastBetEnabledUseCase,
    private val setFastBetEnabledUseCase: SetFastBetEnabledUseCase,
    private val userHasPasswordManager: UserHasPasswordManager,
    private val saveSecretByBiometricUseCase: SaveSecretByBiometricUseCase,
    private val dispatchers: AppDispatchers,
) : BaseArcViewModel(dispatchers) {

    val isFastBetEnabled by lazy { MutableLiveData<Boolean>() }
    val userHasPassword by lazy { MutableLiveData<Boolean>() }

    init {
        // Runs from the constructor, so both LiveData start loading without the screen having to
        // request it.
        init()
    }

    internal fun init() = coroutineScope.launch(dispatchers.io) {
        loadFastBetEnabled()
        userHasPassword.postValue(
            userHasPasswordManager.getUserHasPassword()
        )
    }

    fun loadFastBetEnabled() = coroutineScope.launch(dispatchers.io) {
        val isEnabled: Boolean = isFastBetEnabledUseCase.execute(Unit)

        updateIsFastBetEnabled(isEnabled)
    }

    fun toggleFastBetEnabled() = coroutineScope.launch(dispatchers.io) {
        val newValue = !isFastBetEnabled.value.orFalse()

        // A failed save publishes the old value again: if the current value is true, newValue is
        // false, the save throws, and true is posted back.
        runCatching {
            setFastBetEnabledUseCase.execute(params = newValue)
        }.onSuccess {
            updateIsFastBetEnabled(newValue)
        }.onFailure {
            // Keep the previous state when saving fails
            updateIsFastBetEnabled(!newValue)
        }
    }

    /**
     * LiveData.value may only be set on the main thread, so the IO coroutines switch here rather
     * than calling postValue.
     */
    private suspend fun updateIsFastBetEnabled(
        isEnabled: Boolean,
    ) = withContext(dispatchers.main) {
        isFastBetEnabled.value = isEnabled
    }

    fun saveSecretByBiometric(
        cipher: Cipher?,
        onError: () -> Unit
    ) = io(dispatchers.io) {
        // Any exception from the use case is logged, and onError runs on main so the callback can
        // touch UI.
        runCatching {
            saveSecretByBiometricUseCase.execute(
                input = cipher
            )
        }.onFailure {
            Timber.e(it)

            withContext(dispatchers.main) {
                onError.invoke()
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns the state that SettingsUseCase reports
     * after saving.
     */
    fun saveBiometricPassword(secretPassword: String?): Boolean = settingsUseCase.saveBiometricPasswordAndGetState(secretPassword)

    fun isBiometricEnabled(): Boolean = settingsUseCase.isBiometricEnabled()

    fun isAllowNotifications(): Boolean = settingsUseCase.isAllowNotifications()

    fun saveAllowNotifications(value: Boolean) = settingsUseCase.saveAllowNotifications(value)

    fun isSystemKeyboardEnabled(): Boolean = settingsUseCase.isSystemKeyboardEnabled()

    fun setSystemKeyboardEnabled(value: Boolean) = settingsUseCase.setSystemKeyboardEnabled(value)

    fun isFirstInput(): Boolean = settingsUseCase.isFirstInput()

    fun setFirstInput(value: Boolean) = settingsUseCase.setFirstInput(value)
}
