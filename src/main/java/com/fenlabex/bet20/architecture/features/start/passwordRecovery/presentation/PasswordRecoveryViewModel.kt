/*
 * Runs the password recovery flow: it loads the login configuration into LiveData when created,
 * sends a reset link by email or phone, checks a recovery token, and sets the new password. Each
 * network step runs on the IO dispatcher in viewModelScope. On success a step posts "200" to its
 * own status LiveData. A non-success result or a thrown exception emits a message to
 * errorMessageFlow instead. checkToken stores the token that resetPassword later sends, so it has
 * to run first; otherwise the request carries an empty token.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.ResetPasswordRequest
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.SendResetLinkRequest
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.CheckRecoveryTokenUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.PasswordRecoveryUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.SendResetLinkUseCase
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.preferences.data.LoginType

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn

internal class PasswordRecoveryViewModel constructor(
    private val settingsUseCase: SettingsUseCase,
    private val passwordRecoveryUseCase: PasswordRecoveryUseCase,
    private val loginConfigurationManager: LoginConfigurationManager,
    private val validationsProvider: ValidationsProvider,
    private val sendResetLinkUseCase: SendResetLinkUseCase,
    private val checkRecoveryTokenUseCase: CheckRecoveryTokenUseCase,
) : BaseArcViewModel() {

    /**
     * These three LiveData only ever receive "200". Failures go to errorMessageFlow, so any
     * emission seen by an observer means that step succeeded.
     */
    val tokenStatus: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val sendStatus: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val resetStatus: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val loginConfigLiveData: MutableLiveData<OperationStatus<LoginConfigurationModel?>> by lazy {
        MutableLiveData<OperationStatus<LoginConfigurationModel?>>()
    }
    var email: String = ""
    /**
     * checkToken writes this and resetPassword reads it, so it stays "" until a token has been
     * checked.
     */
    var token: String = ""
    var password: String = ""
    /**
     * Configuration loading starts as soon as the view model is constructed.
     */
    init {
        getOrLoadLoginConfig()
    }

    fun validations() = validationsProvider

    fun isUserRemembered() = settingsUseCase.isUserRemembered()

    fun getMail() = settingsUseCase.getRecoveryEmail()

    fun getPhone() = settingsUseCase.getRecoveryPhone()

    /**
     * Each validation wrapper returns true only for ValidationResult.Success. Any other result
     * counts as invalid.
     */
    fun firstValidationPasswordChange(input: String) =
        validationsProvider.firstPasswordConditionValid(input) is ValidationResult.Success

    fun secondValidationPasswordChange(input: String) =
        validationsProvider.secondPasswordConditionValid(input) is ValidationResult.Success

    fun thirdValidationPasswordChange(input: String) =
        validationsProvider.thirdPasswordConditionValid(input) is ValidationResult.Success

    fun repeatValidationPasswordChange(newPassword: String, repeat: String) =
        validationsProvider.fourthPasswordConditionValid(newPassword,repeat) is ValidationResult.Success

    fun validatePassword(newPassword: String, repeat: String): Boolean {
        return validationsProvider.validatePasswords(newPassword, repeat) is ValidationResult.Success
    }

    /**
     * Returns null while the configuration is still loading or has failed, and also when a Success
     * holds null data.
     */
    fun getLoginConfigurationModel() = (loginConfigLiveData.value as? OperationStatus.Success)?.data

    fun getOrLoadLoginConfig(){
        coroutineScope.launch {
            // Keeps collecting configuration updates for the lifetime of the scope
            loginConfigurationManager.tryToLoadLoginConfiguration()
                .stateIn(this)
                .collect {
                    // postValue is used so collection can happen on any thread. Because the source
                    // is a StateFlow, consecutive equal statuses are skipped, and only the latest
                    // value is kept if updates arrive quickly.
                    loginConfigLiveData.postValue(it)
                }
        }
    }

    fun sendRecoverLink(
        email: String? = null,
        phone: String? = null,
        loginConfigurationModel: LoginConfigurationModel
    ) {
        // Email mode is chosen only when loginTypes contains the email type id. A null or
        // non-matching list falls back to phone.
        val resetTypeIsEmail = (loginConfigurationModel.loginTypes?.contains(LoginType.TYPE_EMAIL.loginTypeId) == true)
        if (resetTypeIsEmail) {
            // The email or phone is saved before the request is sent, so it is stored even if
            // sending fails.
            this.email = email.orEmpty()
            settingsUseCase.saveRecoveryEmail(this.email)
        } else {
            settingsUseCase.saveRecoveryPhone(phone.orEmpty())
        }
        // The handler catches exceptions thrown inside the coroutine and the else branch handles a
        // returned failure, so both paths show "send error".
        val proHandler = CoroutineExceptionHandler { _, _ ->
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("send error"))
        }
        viewModelScope.launch(Dispatchers.IO + proHandler) {
            // For loginTypes containing the email id, the request has email set, phone and prefix
            // null, and type set to the email id. The prefix is read from loginConfigLiveData, not
            // from the loginConfigurationModel argument, so it is null if the configuration has
            // not loaded successfully.
            val request = SendResetLinkRequest(
                email = if (resetTypeIsEmail) email else null,
                phone = if (!resetTypeIsEmail) phone else null,
                type = (if (resetTypeIsEmail) LoginType.TYPE_EMAIL else LoginType.TYPE_PHONE).loginTypeId,
                prefix = if (!resetTypeIsEmail) getLoginConfigurationModel()?.phoneData?.prefix else null
            )
            val data = sendResetLinkUseCase.execute(request)
            if (data is OperationStatus.Success) {
                sendStatus.postValue("200")
            } else {
                errorMessageFlow.emit(ErrorMessageResourceType.Message("send error"))
            }
        }
    }

    fun resetPassword(
        password: String,
    ) {
        this.password = password
        val proHandler = CoroutineExceptionHandler { _, _ ->
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("recover error"))
        }
        viewModelScope.launch(Dispatchers.IO  + proHandler) {
            // passwordConfirm always equals password, so the request never carries a mismatch.
            // Matching against a repeated entry happens only through the validation methods.
            val data = passwordRecoveryUseCase.execute(
                ResetPasswordRequest(
                    token = token,
                    password = password,
                    passwordConfirm = password
                )
            )
            if (data is OperationStatus.Success) {
                resetStatus.postValue("200")
            } else {
                errorMessageFlow.emit(ErrorMessageResourceType.Message("recover error"))
            }
        }
    }

    fun checkToken(
        token: String,
    ) {
        // The token is stored before the check runs, so it is kept whether the check succeeds,
        // fails, or is still pending.
        this.token = token
        val proHandler = CoroutineExceptionHandler { _, _ ->
            errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("token error"))
        }
        viewModelScope.launch(Dispatchers.IO  + proHandler) {
            val data = checkRecoveryTokenUseCase.execute(token)
            if (data is OperationStatus.Success) {
                tokenStatus.postValue("200")
            } else {
                errorMessageFlow.emit(ErrorMessageResourceType.Message("token error"))
            }
        }
    }
}
