/*
 * Handles the confirmation-code step of sign-in. It sends a verification code to the stored phone
 * or email, then signs in with the code the user enters, either with the stored credentials or by
 * a signed call that uses a stored secret password. Results reach the screen through LiveData:
 * authToken on success, authError for selected API error codes, and timerLiveData for the code
 * timer loaded at construction. Other failures go to errorMessageFlow. Both sendConfirmationCode
 * and auth read credentials when they are called, so it must hold the right values first.
 */
package com.fenlabex.bet20.architecture.features.start.verification.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.AUTH_CONFIRMATION_CODE_EXPECTED
import com.fenlabex.bet20.AUTH_SUSPENDED_ACCOUNT
import com.fenlabex.bet20.AUTH_SUSPICIOUS_LOGIN_CODE_EXPIRED
import com.fenlabex.bet20.BANNED_SUSPENDED
import com.fenlabex.bet20.FORBIDDEN
import com.fenlabex.bet20.OK
import com.fenlabex.bet20.WRONG_CREDENTIALS
import com.fenlabex.bet20.allBanCodes
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.Credentials
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCaseImpl
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.architecture.features.start.verification.domain.SendVerificationUseCase
import com.fenlabex.bet20.architecture.features.start.verification.domain.SendVerificationUseCaseImpl
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.request.verification.VerificationRequest
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.data.LoginType
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.domain.usecase.AuthBySignUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class VerificationViewModel(
    private val sendVerificationUseCase: SendVerificationUseCase,

    private val settingsUseCase: SettingsUseCase,

    private val firebaseTokenUseCase: FirebaseTokenUseCase,

    private val loginUseCase: LoginUseCase,

    private val authBySignUseCase: AuthBySignUseCase,

    private val getRegistrationConfigurationUseCase: GetRegistrationConfigurationUseCase,

    private val appDispatchers: AppDispatchers,

    private val secureUserDataStorage: SecureUserDataStorage,

    private val userTokenManager: UserTokenManager,

    private val appTranslationsManager: AppTranslationsManager,

    private val validationsProvider: ValidationsProvider,

    private val appPrefs: AppPrefs,

    ) : BaseArcViewModel() {


    /**
     * Read once from settingsUseCase when the view model is built. It is a var, so a caller can
     * replace it, and later calls use the new phone, email, prefix and password.
     */
    var credentials: Credentials = settingsUseCase.getCredentials()

    /**
     * Carries a raw error code, not a message, so the screen picks its reaction by comparing it to
     * the shared constants. It is posted from background coroutines, so observers get it on the
     * main thread.
     */
    val authError: MutableLiveData<Int> by lazy { MutableLiveData() }

    val authToken: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * Nullable because the posted value is null when the configuration lookup returns null or has
     * no emailCodeTimer.
     */
    val timerLiveData: MutableLiveData<Int?> by lazy { MutableLiveData() }

    init {
        // Runs once per view model on the io dispatcher. The login type comes from preferences and
        // fromGooglePlay is fixed to false.
        coroutineScope.launch(appDispatchers.io + defaultExceptionHandler) {
            timerLiveData.postValue(
                getRegistrationConfigurationUseCase.execute(
                    GetRegistrationConfigurationUseCaseImpl.RegConfigParams(
                        type = appPrefs.loginType.get(),
                        fromGooglePlay = false
                    )
                )?.emailCodeTimer
            )
        }
    }


    /**
     * Delegates to validationsProvider and touches no view model state.
     */
    fun maxInputValidation(input: String, maxLength: Int): ValidationResult {
        return validationsProvider.maxLengthValid(input, maxLength)
    }


    /**
     * verificationAuthType is passed to the use case unchanged. The request shape depends only on
     * whether a phone is stored.
     */
    fun sendConfirmationCode(verificationAuthType: Int) {

        val phone = credentials.phone
        val email = credentials.email

        // Phone wins over email. If phone is non-empty, email is sent as null even when set, and
        // the prefix is included. Otherwise email is sent with a null prefix and the email login
        // type.
        val havePhone = !phone.isNullOrEmpty()

        val requestEntity = VerificationRequest(
            email = if (havePhone) null else email,
            phone = if (havePhone) phone else null,
            password = credentials.password,
            type = (if (havePhone) LoginType.TYPE_PHONE else LoginType.TYPE_EMAIL).loginTypeId,
            prefix = if (havePhone) credentials.prefix else null
        )

        // Launched without the io dispatcher or defaultExceptionHandler used elsewhere. A failed
        // send shows its message, translated, as handleResponse does for a failed sign-in.
        coroutineScope.launch {
            val result = sendVerificationUseCase.execute(
                SendVerificationUseCaseImpl.VerificationModel(
                    verificationAuthType = verificationAuthType,
                    verificationRequest = requestEntity
                )
            )
            // A successful send posts nothing, so the screen gets no signal that the code went
            // out.
            if (result is ApiResult.Error) {
                errorMessageFlow.emit(ErrorMessageResourceType.Message(appTranslationsManager.translate(result.message)))
            }
        }
    }


    /**
     * Uses the same phone-over-email choice as sendConfirmationCode. The Firebase token is
     * whatever the flow holds at the moment the request is built.
     */
    fun auth(confirmationCode: String) {

        val phone = credentials.phone
        val email = credentials.email

        val havePhone = !phone.isNullOrEmpty()

        coroutineScope.launch(appDispatchers.io + defaultExceptionHandler) {

            val response = loginUseCase.auth(
                email = if (havePhone) null else email,
                confirmationCode = confirmationCode,
                phone = if (havePhone) phone else null,
                prefix = if (havePhone) credentials.prefix else null,
                password = credentials.password,
                type = (if (havePhone) LoginType.TYPE_PHONE else LoginType.TYPE_EMAIL).loginTypeId,
                firebaseToken = firebaseTokenUseCase.firebaseTokenFlow.value,
                referer = EnvironmentControl.mainUrl,
            )

            // The outer match is on response.code. Only the FORBIDDEN branch looks deeper, at
            // data.apiErrorCode.
            when (response.code) {

                // If data is null, apiErrorCode is null and falls to the else branch, which shows
                // the numeric code as text.
                FORBIDDEN -> {

                    // API error 36 is reported to the screen as 4
                    when (response.data?.apiErrorCode) {

                        // AUTH_SUSPENDED_ACCOUNT and BANNED_SUSPENDED both post BANNED_SUSPENDED,
                        // so the screen handles them as one case.
                        AUTH_SUSPENDED_ACCOUNT -> authError.postValue(BANNED_SUSPENDED)

                        BANNED_SUSPENDED -> authError.postValue(BANNED_SUSPENDED)

                        AUTH_CONFIRMATION_CODE_EXPECTED -> authError.postValue(AUTH_CONFIRMATION_CODE_EXPECTED)

                        AUTH_SUSPICIOUS_LOGIN_CODE_EXPIRED -> authError.postValue(AUTH_SUSPICIOUS_LOGIN_CODE_EXPIRED)

                        else -> errorMessageFlow.emit(
                            ErrorMessageResourceType.Message(response.code.toString())
                        )
                    }
                }

                // An OK response with null data does nothing: no token is saved and no error is
                // shown.
                OK -> response.data?.let {
                    // The token is saved before it is posted, so an observer reacting to authToken
                    // finds it already stored.
                    userTokenManager.saveToken(it.atoken)
                    authToken.postValue(it.atoken)
                }

                else -> {
                    // Unlike handleResponse, this shows the code number as text without
                    // translation.
                    errorMessageFlow.emit(
                        ErrorMessageResourceType.Message(response.code.toString())
                    )
                }
            }
        }
    }

    /**
     * Returns the Job so a caller can cancel or wait for it. runCatching covers both the
     * missing-password check and any exception thrown by the use case.
     */
    fun authBySign(confirmationCode: String): Job = io {

        val result = runCatching {
            val password = secureUserDataStorage.secretPassword

            // Throwing here sends a blank or missing password down the same failure path as a
            // network exception.
            if (password.isNullOrBlank())
                throw Exception("Secret password is empty")

            authBySignUseCase.execute(
                AuthBySignUseCase.AuthBySignData(
                    secretPassword = password,
                    confirmationCode = confirmationCode
                )
            )
        }

        // Only results returned by the use case reach handleResponse; API errors come back as
        // ApiResult.Error rather than as exceptions.
        result.onSuccess {
            handleResponse(it)
        }

        result.onFailure { throwable ->
            Timber.e(throwable)

            // Every caught failure shows connectionError, whatever its cause, including the
            // missing secret password.
            errorMessageFlow.tryEmit(
                ErrorMessageResourceType.Message(
                    connectionError
                )
            )
        }
    }

    /**
     * Turns an ApiResult from authBySign into screen signals. Success saves and posts the token,
     * as in auth. Error picks a reaction from apiErrorCode.
     */
    private fun handleResponse(response: ApiResult<AuthResponse>) {
        when (response) {
            is ApiResult.Success -> {
                val token = response.value.atoken
                userTokenManager.saveToken(token)
                authToken.postValue(token)
            }
            is ApiResult.Error -> {
                Timber.e(response.throwable)

                // Checks run in order: WRONG_CREDENTIALS, then any code in allBanCodes (posted as
                // is), then AUTH_CONFIRMATION_CODE_EXPECTED. Anything else shows the translated
                // message.
                when (response.apiErrorCode) {

                    WRONG_CREDENTIALS -> authError.postValue(WRONG_CREDENTIALS)

                    in allBanCodes -> authError.postValue(response.apiErrorCode)

                    AUTH_CONFIRMATION_CODE_EXPECTED -> authError.postValue(AUTH_CONFIRMATION_CODE_EXPECTED)

                    else -> {
                        // The server message is passed through appTranslationsManager before it is
                        // emitted.
                        response.message.let {
                            errorMessageFlow.tryEmit(
                                ErrorMessageResourceType.Message(appTranslationsManager.translate(it))
                            )
                        }
                    }
                }
            }
        }
    }

}
