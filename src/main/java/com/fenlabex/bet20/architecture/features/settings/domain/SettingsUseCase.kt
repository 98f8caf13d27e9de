/*
 * Reads and writes user settings and login credentials through AppPrefs entries, mostly as plain
 * get and set pairs. Credentials go in and out as one Credentials value. Biometric and PIN state
 * are derived from whether the stored secrets are empty. logOut ends the session by resetting both
 * timers, wiping WebView storage, clearing the token and contact data, and then, if asked, the
 * stored credentials.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import android.webkit.WebStorage
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.LoginType
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager

class SettingsUseCase(
    private val appPrefs: AppPrefs,
    private val userTokenManager: UserTokenManager,
    private val timerUseCase: LobbyTimerUseCase,
    private val userContactDataManager: UserContactDataManager,
    private val gamblingTimerManager: GamblingTimerManager,
) {
    /**
     * Only non-null fields overwrite stored values, so a partial Credentials keeps earlier ones.
     * The login type is always written and falls back to the email type id when null.
     */
    fun saveCredentials(credentials: Credentials) {
        credentials.run {
            password?.let { appPrefs.password.set(it) }
            email?.let { appPrefs.email.set(it) }
            phone?.let { appPrefs.loginPhone.set(it) }
            prefix?.let { appPrefs.loginPrefix.set(it) }
            appPrefs.loginType.set(type ?: LoginType.TYPE_EMAIL.loginTypeId)
        }
    }

    private fun clearCredentials() {
        appPrefs.clearCredentials()
    }

    fun getCredentials(): Credentials {
        return Credentials(
            email = appPrefs.email.get(),
            password = appPrefs.password.get(),
            phone = appPrefs.loginPhone.get(),
            prefix = appPrefs.loginPrefix.get(),
            type = appPrefs.loginType.get()
        )
    }
    /**
     * Biometric login counts as enabled whenever a non-empty secret is stored; a null or empty
     * secret reads as disabled.
     */
    fun isBiometricEnabled() = !appPrefs.secretPasswordBiometric.get().isNullOrEmpty()

    /**
     * Stores the secret as given, including null or empty, and returns whether biometric login is
     * now enabled, by the same test as isBiometricEnabled.
     */
    fun saveBiometricPasswordAndGetState(secretPassword: String?): Boolean {
        with(appPrefs.secretPasswordBiometric) {
            set(secretPassword)
            return !secretPassword.isNullOrEmpty()
        }
    }

    /**
     * A whitespace-only key counts as no PIN, unlike the biometric check, which rejects only null
     * or empty.
     */
    fun havePin(): Boolean = !appPrefs.privateKey.get().isNullOrBlank()
    fun isUserRemembered(): Boolean = appPrefs.userToken.get().isNotEmpty()
    fun getSavedLanguage(): String = appPrefs.savedLanguage.get()
    fun saveLanguage(locale: String) = appPrefs.savedLanguage.set(locale)

    fun getEnvironment(): String = appPrefs.environment.get()
    fun saveEnvironment(environment: String) = appPrefs.environment.set(environment)

    fun isAllowNotifications(): Boolean = appPrefs.isActiveNotification.get()
    fun saveAllowNotifications(value: Boolean) = appPrefs.isActiveNotification.set(value)

    fun getRecoveryEmail(): String = appPrefs.recoveryEmail.get()
    fun saveRecoveryEmail(email: String) = appPrefs.recoveryEmail.set(email)

    fun getRecoveryPhone(): String = appPrefs.recoveryPhone.get()
    fun saveRecoveryPhone(phone: String) = appPrefs.recoveryPhone.set(phone)

    fun isFastBetEnabled(): Boolean = appPrefs.isActiveFastBet.get()
    fun setFastBetEnabled(value: Boolean) = appPrefs.isActiveFastBet.set(value)


    fun isSystemKeyboardEnabled(): Boolean = appPrefs.isSystemKeyboardEnabled.get()
    fun setSystemKeyboardEnabled(value: Boolean) = appPrefs.isSystemKeyboardEnabled.set(value)

    fun isFirstInput(): Boolean = appPrefs.isFirstInput.get()

    fun setFirstInput(value: Boolean) = appPrefs.isFirstInput.set(value)

    /**
     * Passing false leaves the credentials from saveCredentials in place, while the token and
     * contact data are still cleared.
     */
    suspend fun logOut(clearCredentials: Boolean = true) {
        timerUseCase.resetTimer()
        gamblingTimerManager.resetTimer()
        WebStorage.getInstance().deleteAllData()
        userTokenManager.clearToken()
        userContactDataManager.clear()
        if (clearCredentials) {
            clearCredentials()
        }
    }
}
