/*
 * Drives the login screen. On creation it clears any stored user token, starts loading the login
 * configuration into loginConfigStateLiveData, and loads the default odd format in the background.
 * Email or phone password login and Smart-ID login both pass the raw auth response through
 * catchAuthErrorsUseCase. An OK id stores the access token in userTokenManager and posts it to
 * authToken, while any other id is emitted on authErrorFlow. eParaksts login is split into an
 * identity request and an auth request, whose results go straight to caller callbacks instead of
 * shared state.
 */
package com.fenlabex.bet20.architecture.features.start.login.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlabex.bet20.OK
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.settings.domain.Credentials
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.smart_id.data.SmartIdData
import com.fenlabex.bet20.architecture.features.smart_id.domain.AuthBySmartIdUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.SendEparakstsAuthUseCase
import com.fenlabex.bet20.architecture.features.start.login.data.CatchAuthErrorsResponse
import com.fenlabex.bet20.architecture.features.start.login.domain.CatchAuthErrorsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoadDefaultOddFormatUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.request.smartId.AuthBySmartIdRequestBody
import com.fenlabex.network.model.response.auth.AuthResponse
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse
import com.fenlabex.preferences.data.LoginType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Use cases and managers come through the constructor, while AmplitudeUtils is pulled lazily from
 * Koin through KoinComponent.
 */
internal class LoginViewModel(
    private val settingsUseCase: SettingsUseCase,
    private val firebaseTokenUseCase: FirebaseTokenUseCase,
    private val loginUseCase: LoginUseCase,
    private val validationsProvider: ValidationsProvider,
    private val loadDefaultOddFormatUseCase: LoadDefaultOddFormatUseCase,
    private val dispatchers: AppDispatchers,
    private val loginConfigurationManager: LoginConfigurationManager,
    private val catchAuthErrorsUseCase: CatchAuthErrorsUseCase,
    private val authBySmartIdUseCase: AuthBySmartIdUseCase,
    private val eparakstsIdentityUseCase: LoadEparakstsIdentityUseCase,
    private val sendEparakstsAuthUseCase: SendEparakstsAuthUseCase,
    private val userTokenManager: UserTokenManager
): BaseArcViewModel(dispatchers), KoinComponent {

    /**
     * Has no replay, and one extra slot with DROP_OLDEST, so emit never suspends. If two errors
     * arrive before a collector takes the first, the older one is lost. An error emitted while
     * nothing collects is not redelivered later.
     */
    val authErrorFlow = MutableSharedFlow<CatchAuthErrorsResponse>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Written with postValue because the login coroutines run on IO threads.
     */
    val authToken: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Holds Loading until the configuration flow delivers its first status.
     */
    val loginConfigStateLiveData: MutableLiveData<OperationStatus<LoginConfigurationModel>> by lazy {
        MutableLiveData(OperationStatus.Loading)
    }

    private val amplitudeUtils: AmplitudeUtils by inject()

    /**
     * Attached only to the coroutine in login. It turns any uncaught failure there into the
     * connection error message and an analytics auth failure. A null exception message is reported
     * as the text "null".
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, err ->
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(connectionError))
            amplitudeUtils.authFail(errorDesc = err.message.toString())
        }

    /**
     * The token is cleared first, so this screen always starts without a saved session before any
     * login can store a new one.
     */
    init {
        userTokenManager.clearToken()
        loadOrGetLoginConfig()
        init()
    }

    /**
     * Read again on every access, so after login saves credentials it returns the newly saved
     * email.
     */
    val userEmail: String? get() = settingsUseCase.getCredentials().email

    fun validations(): ValidationsProvider = validationsProvider

    /**
     * Failures are only logged, so a failed odd-format load never blocks the login screen.
     */
    internal fun init(): Job = coroutineScope.launch(dispatchers.io) {
        try {
            loadDefaultOddFormatUseCase.execute(Unit)
        } catch (err: Throwable) {
            Timber.e(err)
        }
    }

    /**
     * Runs on the main dispatcher, so the callback is invoked on the main thread. Nothing here
     * catches exceptions from the use case.
     */
    fun authIdentityEparaksts(onStatusUpdate: (OperationStatus<EparakstsIdentityResponse>) -> Unit) {
        coroutineScope.launch(dispatchers.main) {
            val result = eparakstsIdentityUseCase.execute(Unit)
            onStatusUpdate(result)
        }
    }

    fun createEparakstsAuth(
        eparakstsAuthRequest: EparakstsAuthRequest,
        onStatusUpdate: (OperationStatus<AuthResponse>) -> Unit
    ) {
        coroutineScope.launch(dispatchers.main) {
            // If code or state is null, nothing is sent and the callback is never called.
            if (eparakstsAuthRequest.code != null && eparakstsAuthRequest.state != null) {
                val result = sendEparakstsAuthUseCase.execute(eparakstsAuthRequest)
                onStatusUpdate(result)
            }
        }
    }

    /**
     * Does the same store-and-publish step as a successful login. postValue lets it be called from
     * any thread.
     */
    fun saveUserTokenAuth(token: String) {
        userTokenManager.saveToken(token)
        authToken.postValue(token)
    }

    /**
     * The suspending stateIn waits for the first status before collection starts. buffer keeps one
     * pending status and drops newer ones while that slot is full. Each call launches another
     * collector that writes into the same LiveData.
     */
    fun loadOrGetLoginConfig() {
        coroutineScope.launch {
            loginConfigurationManager
                .tryToLoadLoginConfiguration()
                .buffer(1, BufferOverflow.DROP_LATEST)
                .stateIn(this)
                .collectLatest(loginConfigStateLiveData::postValue)
        }
    }

    fun login(
        email: String? = null,
        phone: String? = null,
        password: String,
        loginType: Int,
        phoneData: PhoneData,
    ) {
        // Any loginType other than the email id is treated as a phone login.
        val authTypeIsEmail = loginType == LoginType.TYPE_EMAIL.loginTypeId
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            // Only the chosen identifier is sent: email for email login, or phone plus prefix
            // otherwise. The other fields go as null.
            val authResponse = loginUseCase.auth(
                password = password,
                email = if (authTypeIsEmail) email else null,
                firebaseToken = firebaseTokenUseCase.firebaseTokenFlow.value,
                phone = if (!authTypeIsEmail) phone else null,
                prefix = if (!authTypeIsEmail) phoneData.prefix else null,
                type = loginType,
                referer = EnvironmentControl.mainUrl,
            )
            val errorResponse = catchAuthErrorsUseCase.execute(authResponse)

            // Saving depends only on the error response's flag, not on success, so credentials can
            // be stored even when the id is not OK. Both email and phone are stored exactly as
            // passed.
            if (errorResponse.requireCredentialSave) {
                val credentials = Credentials(
                    email = email,
                    password = password,
                    phone = phone,
                    prefix = phoneData.prefix,
                    type = loginType,
                )
                settingsUseCase.saveCredentials(credentials)
            }

            // When data is missing, an empty string is saved and posted as the token. Example: an
            // OK response with null data stores "".
            if (errorResponse.id == OK) {
                val atoken = authResponse.data?.atoken ?: ""
                userTokenManager.saveToken(atoken)
                authToken.postValue(atoken)
            } else {
                authErrorFlow.emit(errorResponse)
            }
        }
    }

    /**
     * Returns the empty-check error when there is one. Otherwise it returns the result of
     * latvianIdValid, so a blank code never reaches the ID check.
     */
    fun personalCodeValidation(personalCode: String): ValidationResult? {
       return validationsProvider.notEmptyValid(personalCode).let { result ->
            if (result is ValidationResult.Error) return@let result
            validationsProvider.latvianIdValid(personalCode)
        }
    }

    /**
     * Unlike login, failures are caught locally. They are logged and shown as a connection error,
     * with no analytics event and no credential saving.
     */
    fun authBySmartId(smartIdData: SmartIdData) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val authResult = authBySmartIdUseCase
                    .execute(
                        input = AuthBySmartIdRequestBody(
                            idToken = smartIdData.idToken,
                            sessionId = smartIdData.sessionId,
                        )
                    )
                val errorResponse = catchAuthErrorsUseCase.execute(authResult)

                if (errorResponse.id == OK) {
                    val atoken = authResult.data?.atoken ?: ""
                    userTokenManager.saveToken(atoken)
                    authToken.postValue(atoken)
                } else {
                    authErrorFlow.emit(errorResponse)
                }
            } catch (err: Throwable) {
                Timber.e(err)
                errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(connectionError))
            }
        }
    }
}
