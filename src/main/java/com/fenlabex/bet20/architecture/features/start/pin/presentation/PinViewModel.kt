/*
 * Runs the PIN and biometric unlock screen: it creates or changes a PIN, checks a PIN to recover a
 * stored secret, signs in with that secret, and stores or reads the secret through a biometric
 * cipher. Use-case calls run in coroutines started with io from the base class. Results come back
 * to the caller's lambdas on the main dispatcher. Login failures that need their own screen
 * reaction go to authError, and other failures go to errorMessageFlow. The usual path is
 * checkPinCode, then initCheckPinOnSuccess, then login, then handleLoginResponse. After that the
 * screen calls successPinAuth to pick where to navigate. isBiometricChangedError is shared state
 * that must be set before checkPinCode if biometric re-enrolment is wanted.
 */
package com.fenlabex.bet20.architecture.features.start.pin.presentation

import android.app.Activity

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenlabex.bet20.AUTH_CONFIRMATION_CODE_EXPECTED
import com.fenlabex.bet20.WRONG_CREDENTIALS
import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.core.common.utlis.NavigationUtil
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.pin.data.PinAuthError
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.error.ApiError
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.domain.usecase.AuthBySignUseCase
import com.fenlabex.secure.domain.usecase.ChangePinCodeDataUseCase
import com.fenlabex.secure.domain.usecase.GetSecretByBiometricUseCase
import com.fenlabex.secure.domain.usecase.GetSecretByPinCodeUseCase
import com.fenlabex.secure.domain.usecase.GetSecretIVUseCase
import com.fenlabex.secure.domain.usecase.SavePinCodeDataUseCase
import com.fenlabex.secure.domain.usecase.SaveSecretByBiometricUseCase
import com.fenlabex.secure.utils.EncrypterBiometric

import javax.crypto.BadPaddingException
import javax.crypto.Cipher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class PinViewModel(
    internal val settingsUseCase: SettingsUseCase,
    private val appTranslationsManager: AppTranslationsManager,
    private val savePinCodeDataUseCase: SavePinCodeDataUseCase,
    private val changePinCodeDataUseCase: ChangePinCodeDataUseCase,
    private val getSecretByPinCodeUseCase: GetSecretByPinCodeUseCase,
    private val getSecretByBiometricUseCase: GetSecretByBiometricUseCase,
    private val authBySignUseCase: AuthBySignUseCase,
    private val getSecretIVUseCase: GetSecretIVUseCase,
    val userTokenManager: UserTokenManager,
    private val saveSecretByBiometricUseCase: SaveSecretByBiometricUseCase,
    private val backgroundTimeManager: BackgroundTimeManager,
    private val appPrefs: AppPrefs,
    private val dispatchers: AppDispatchers,
) : BaseArcViewModel() {

    /**
     * Holds login errors that the screen handles specially: wrong credentials, ban codes and a
     * required confirmation code. Values are posted, so they may be set off the main thread.
     */
    val authError by lazy { MutableLiveData<PinAuthError>() }

    fun logOut(
        clearCredentials: Boolean = true
    ) {
        // Clears the cached user fields before delegating logout; checkPinCodeOnFailure uses the
        // default clearCredentials of true.
        viewModelScope.launch {
            appPrefs.clearUserFieldsCache()
            settingsUseCase.logOut(clearCredentials)
        }
    }

    val isBiometricEnabled get() = settingsUseCase.isBiometricEnabled()

    fun havePin() = settingsUseCase.havePin()

    fun savePin(
        pinCode: String,
        isCreatePin: Boolean = true,
        onError: (Throwable) -> Unit,
        onSuccessPinCreate: (String) -> Unit,
        isBiometricAuthOnDevice: Boolean = false,
        initOnBiometricPrompt: ((BiometricState) -> Unit)? = null,
    ) {
        // When isCreatePin is true it saves a new PIN; when false it changes the existing one. On
        // failure the caller's onError runs on main first, then the generic connection error is
        // emitted.
        io {
            runCatching {
                if (isCreatePin) savePinCodeDataUseCase.execute(
                    SavePinCodeDataUseCase.SaveUserSessionData(
                        pinCode
                    )
                ) else changePinCodeDataUseCase.execute(
                    ChangePinCodeDataUseCase.ChangePinCodeData(pinCode)
                )
            }.onSuccess {
                withContext(dispatchers.main) {
                    initSavePinOnSuccess(
                        isCreatePin,
                        onSuccessPinCreate,
                        isBiometricAuthOnDevice,
                        initOnBiometricPrompt
                    )
                }
            }.onFailure {
                Timber.e(it)
                withContext(dispatchers.main) { onError(it) }
                errorMessageFlow.tryEmit(
                    ErrorMessageResourceType.Message(
                        connectionError
                    )
                )
            }
        }
    }

    internal fun initSavePinOnSuccess(
        isCreatePin: Boolean = true,
        onSuccessPinCreate: (String) -> Unit,
        isBiometricAuthOnDevice: Boolean = false,
        initOnBiometricPrompt: ((BiometricState) -> Unit)? = null,
    ) {
        // Biometric enrolment is offered only when all three hold: a prompt callback exists, the
        // device supports biometrics, and a PIN is being created. For example, changing a PIN on a
        // biometric device goes straight to the else branch and just returns the stored token.
        if (initOnBiometricPrompt != null && isBiometricAuthOnDevice && isCreatePin) {
            val cipher = EncrypterBiometric.getInitializedCipherForEncryption()
            // The prompt gets a fresh encryption cipher. Its result lambda receives the cipher the
            // prompt unlocked, and that cipher is the one used to store the secret.
            initOnBiometricPrompt(BiometricState.OnBiometricEnable({ isSuccess, encryptCipher ->
                if (isSuccess) {
                    // saveSecretByBiometric returns a Job that is not awaited, so getToken starts
                    // without waiting for the secret to be stored.
                    saveSecretByBiometric(encryptCipher) {
                        errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(connectionError))
                    }
                    getToken(tokenCallback@{
                        onSuccessPinCreate(it)
                    })
                }
            }, cipher))
        } else getToken {
            onSuccessPinCreate(it)
        }
    }

    fun checkPinCode(
        pinCode: String,
        onError: (Throwable, Boolean) -> Unit,
        onLogout: () -> Unit,
        onSuccessCheckPin: (String) -> Unit,
        isChangePin: Boolean = false,
        initOnBiometricPrompt: ((BiometricState) -> Unit)? = null,
    ): Job = io {
        // A successful decrypt gives the secret password, which is then used for login unless this
        // is a PIN change.
        runCatching {
            getSecretByPinCodeUseCase.execute(pinCode)
        }.onSuccess { password ->
            withContext(dispatchers.main) {
                initCheckPinOnSuccess(
                    onSuccessCheckPin,
                    isChangePin,
                    password,
                    initOnBiometricPrompt,
                    onLogout
                )
            }
        }.onFailure {
            Timber.e(it)
            checkPinCodeOnFailure(it, onError, onLogout)
        }
    }

    /**
     * Public flag set from outside. When it is true and the PIN is not being changed, a successful
     * login also prompts to enrol biometrics again.
     */
    var isBiometricChangedError = false

    internal fun initCheckPinOnSuccess(
        onSuccessCheckPin: (String) -> Unit,
        isChangePin: Boolean = false,
        secretPassword: String,
        initOnBiometricPrompt: ((BiometricState) -> Unit)?,
        onLogout: () -> Unit,
    ) {
        // There are three outcomes. With the flag set and no PIN change, the app logs in and then
        // offers biometric enrolment. Without the flag, it just logs in. For a PIN change, the
        // decrypted secret is passed straight to onSuccessCheckPin with no login.
        if (isBiometricChangedError && !isChangePin) {
            login(secretPassword, {
                initBiometricOnError(initOnBiometricPrompt, onSuccessCheckPin, it)
            }, onLogout)
        } else if (!isChangePin) {
            login(secretPassword, onSuccessCheckPin, onLogout)
        } else onSuccessCheckPin(secretPassword)
    }

    /**
     * Called from login's success path, so secretPassword here receives the access token that
     * handleLoginResponse passes on, not the decrypted PIN secret.
     */
    private fun initBiometricOnError(
        initOnBiometricPrompt: ((BiometricState) -> Unit)?,
        onSuccessCheckPin: (String) -> Unit,
        secretPassword: String,
    ) {
        if (initOnBiometricPrompt != null) {
            val cipher = EncrypterBiometric.getInitializedCipherForEncryption()
            initOnBiometricPrompt(
                BiometricState.OnBiometricEnable(
                    { isSuccess, encryptCipher ->
                        if (isSuccess) {
                            saveSecretByBiometric(encryptCipher) {}
                        }
                        // Runs whether or not enrolment succeeded. Save errors are ignored through
                        // the empty lambda above, so a failed enrolment never blocks unlocking.
                        onSuccessCheckPin(secretPassword)
                    },
                    cipher
                )
            )
        }
    }

    private suspend fun checkPinCodeOnFailure(
        throwable: Throwable,
        onError: (Throwable, Boolean) -> Unit,
        onLogout: () -> Unit,
    ) {
        // A wrong PIN reports isFirstAttempt as true only when attemptNumber is exactly 1; for
        // example, attempt 2 gives false.
        if (throwable is GetSecretByPinCodeUseCase.IncorrectPinCodeException) {
            val isFirstAttempt = throwable.attemptNumber == 1
            withContext(Dispatchers.Main) {
                onError(throwable, isFirstAttempt)
            }
        } else if (throwable is GetSecretByPinCodeUseCase.GetUserSessionException) {
            // A missing user session logs the user out, then tells the screen.
            logOut()
            withContext(dispatchers.main) { onLogout() }
        } else {
            handleApiError(throwable)
        }
    }

    private fun handleApiError(t: Throwable) {
        // If the failure body parses as an ApiError with a message, that message is translated and
        // shown; otherwise the generic connection error is shown.
        getErrorResponse(t, ApiError::class)?.message?.let { error ->
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(appTranslationsManager.translate(error)))
        } ?: run {
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(connectionError))
        }
    }

    /**
     * Runs explicitly on the IO dispatcher. Success needs no action, and only failure is reported
     * back, on main.
     */
    internal fun saveSecretByBiometric(
        cipher: Cipher?,
        onError: () -> Unit,
    ): Job = io(dispatchers.io) {
        runCatching {
            saveSecretByBiometricUseCase.execute(cipher)
        }.onSuccess {
        }.onFailure {
            Timber.e(it)
            withContext(dispatchers.main) {
                onError()
            }
        }
    }

    fun getSecretByBiometric(
        cipher: Cipher?,
        onError: () -> Unit,
        onSuccess: (String) -> Unit,
    ): Job = io {
        runCatching {
            // Turns a null cipher into an exception so that it reaches onFailure and the caller's
            // onError, like any other decrypt failure.
            if (cipher == null) throw Exception("Cipher not be null")
            getSecretByBiometricUseCase.execute(cipher)
        }.onSuccess { password ->
            withContext(dispatchers.main) {
                onSuccess(password)
            }
        }.onFailure {
            Timber.e(it)
            withContext(dispatchers.main) {
                onError()
            }
        }
    }

    fun login(
        secretPassword: String,
        onSuccess: (String) -> Unit,
        onLogout: () -> Unit,
    ): Job = io {
        runCatching {
            // Exchanges the decrypted secret for an ApiResult; server errors arrive as
            // ApiResult.Error, not as exceptions.
            authBySignUseCase.execute(AuthBySignUseCase.AuthBySignData(secretPassword))
        }.onSuccess {
            withContext(dispatchers.main) {
                handleLoginResponse(it, onSuccess)
            }
        }.onFailure { t ->
            Timber.e(t)
            // A javax.crypto padding failure during sign-in is treated as unusable stored
            // credentials and leads to logout. Any other exception shows the connection error, and
            // onSuccess is not called.
            if (t is BadPaddingException) {
                withContext(dispatchers.main) { onLogout() }
            } else errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(connectionError))
        }
    }

    internal fun handleLoginResponse(
        response: ApiResult<AuthResponse>,
        onSuccess: (String) -> Unit,
    ) {
        // Called on main from login. The token is saved before onSuccess so that a later getToken
        // returns it.
        if (response is ApiResult.Success) {
            userTokenManager.saveToken(response.value.atoken)
            onSuccess(response.value.atoken)
        } else if (response is ApiResult.Error) {
            Timber.e(response.throwable)
            // Branches are checked in order: wrong credentials, then ban codes, then the
            // confirmation-code case, which also carries the verification type. Any other error
            // translates and emits each server message, and emits nothing when listMessages is
            // null.
            when {
                response.apiErrorCode == WRONG_CREDENTIALS -> {
                    authError.postValue(PinAuthError(WRONG_CREDENTIALS))
                }

                allBanCodes.contains(response.apiErrorCode) -> {
                    // orZero turns a null error code into 0.
                    authError.postValue(PinAuthError(response.apiErrorCode.orZero()))
                }

                response.apiErrorCode == AUTH_CONFIRMATION_CODE_EXPECTED -> {
                    authError.postValue(
                        PinAuthError(
                            AUTH_CONFIRMATION_CODE_EXPECTED,
                            response.verificationAuthType
                        )
                    )
                }

                else -> response.listMessages?.forEach { message ->
                    errorMessageFlow.tryEmit(
                        ErrorMessageResourceType.Message(
                            appTranslationsManager.translate(
                                message
                            )
                        )
                    )
                }
            }
        }
    }

    private fun getToken(onSuccess: (String) -> Unit): Job = io {
        withContext(dispatchers.main) {
            // Delivers the stored token on main, or an empty string when none is stored.
            onSuccess(userTokenManager.getToken().orEmpty())
        }
    }

    fun authWithBiometrics(
        onSuccess: (ByteArray) -> Unit,
    ): Job = io {
        runCatching {
            // Fetches the IV needed to build the biometric decryption cipher. On failure it only
            // logs, so onSuccess is never called.
            getSecretIVUseCase.execute(Unit)
        }.onSuccess { iv ->
            withContext(dispatchers.main) {
                onSuccess(iv)
            }
        }.onFailure {
            Timber.e(it)
        }
    }

    fun biometricPromptAuthError(errorCode: Int, onBiometricAuthError: () -> Unit) {
        // Only temporary and permanent lockout reach the callback; every other error code is
        // ignored here.
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
            onBiometricAuthError()
        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
            onBiometricAuthError()
        }
    }

    fun biometricPromptUseError(errorCode: Int, onSuccessPinAuth: (String) -> Unit) {
        // Passes null to saveBiometricPasswordAndGetState for every error code, before the code is
        // checked.
        settingsUseCase.saveBiometricPasswordAndGetState(null)
        // On lockout, on the negative button, or on user cancel, the stored token is returned as
        // if authentication had succeeded.
        if (errorCode == BiometricPrompt.ERROR_LOCKOUT
            || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
            || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT
            || errorCode == BiometricPrompt.ERROR_USER_CANCELED
        ) {
            getToken {
                onSuccessPinAuth(it)
            }
        }
    }

    private fun navigateToHome(
        navigationUtil: NavigationUtil,
        activity: Activity?,
        argFromResume: Boolean,
        onResult: () -> Unit,
    ) {
        // Inside HomeActivity, a resumed session sets the gambling-snack flag and pops back, while
        // a fresh entry opens the lobby without setting the flag. Outside HomeActivity, the flag
        // is set and the caller's onResult finishes the navigation.
        if (activity is HomeActivity) {
            if (argFromResume) {
                appPrefs.isNeedShowGamblingSnack.set(true)
                navigationUtil.popBackStack()
            } else {
                navigationUtil.navigateToLobbyFragment()
            }
        } else {
            appPrefs.isNeedShowGamblingSnack.set(true)
            onResult()
        }
    }

    fun successPinAuth(
        registrationType: Int?,
        navigationUtil: NavigationUtil,
        activity: Activity,
        argFromResume: Boolean,
        onResult: () -> Unit,
    ) {
        // Clears the stored background stop time on every successful authentication. It runs in
        // its own coroutine and is not awaited.
        clearBackgroundStopTime()
        // A registrationType of null or 0 means a normal login, and any other value means it
        // follows registration. For example, registrationType 2 with the fast-bet feature off goes
        // to the registration-complete screen.
        if (registrationType == null || registrationType == 0) {
            // The keyboard-type screen is shown only when the fast-bet feature is on and settings
            // report a first input.
            if (FeaturesControl.fastBetFeatureEnabled && settingsUseCase.isFirstInput()) {
                navigationUtil.navigateToKeyboardTypeFragment(isAfterRegistration = false)
                appPrefs.isNeedShowGamblingSnack.set(true)
            } else {
                navigateToHome(navigationUtil, activity, argFromResume) {
                    onResult()
                }
            }
        } else if (FeaturesControl.fastBetFeatureEnabled && settingsUseCase.isFirstInput()) {
            navigationUtil.navigateToKeyboardTypeFragment(isAfterRegistration = true)
            appPrefs.isNeedShowGamblingSnack.set(true)
        } else {
            navigationUtil.navigateToRegistrationComplete()
            appPrefs.isNeedShowGamblingSnack.set(true)
        }
    }

    private fun clearBackgroundStopTime() = io {
        // runCatching swallows any failure to clear the time, so navigation never depends on it.
        runCatching {
            backgroundTimeManager.clearBackgroundStopTime()
        }
    }
}
