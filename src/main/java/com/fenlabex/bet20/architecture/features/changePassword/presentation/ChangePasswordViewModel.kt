/*
 * Backs a password-change screen. Each check method reduces one ValidationsProvider rule to a
 * Boolean by testing for ValidationResult.Success. changePassword sends a ChangePasswordRequest
 * through ChangePasswordUseCase. Observers learn progress and outcome only through
 * changePasswordStateLiveData, which first receives Loading and later the use case's
 * OperationStatus.
 */
package com.fenlabex.bet20.architecture.features.changePassword.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.changePassword.domain.ChangePasswordUseCase
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationResult
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.request.changePassword.ChangePasswordRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val validationsProvider: ValidationsProvider,
    private val changePasswordUseCase: ChangePasswordUseCase,
) : BaseArcViewModel() {

    var hasPassword = true

    /**
     * Created by lazy on first access, so observing it before any changePassword call just yields
     * an empty LiveData.
     */
    val changePasswordStateLiveData: MutableLiveData<OperationStatus<Unit>> by lazy { MutableLiveData() }

    fun firstValidationPasswordChange(input: String) =
        validationsProvider.firstPasswordConditionValid(input) is ValidationResult.Success

    fun secondValidationPasswordChange(input: String) =
        validationsProvider.secondPasswordConditionValid(input) is ValidationResult.Success

    fun thirdValidationPasswordChange(input: String) =
        validationsProvider.thirdPasswordConditionValid(input) is ValidationResult.Success

    /**
     * Unlike the three single-input checks, this rule compares the new password with the repeated
     * entry.
     */
    fun repeatValidationPasswordChange(newPassword: String, repeat: String) =
        validationsProvider.fourthPasswordConditionValid(newPassword, repeat) is ValidationResult.Success

    fun validatePassword(newPassword: String, repeat: String) =
        validationsProvider.validatePasswords(newPassword, repeat) is ValidationResult.Success

    fun changePassword(currentPassword: String?, newPassword: String) {
        // Posted before the launch so observers can show Loading while the request runs.
        changePasswordStateLiveData.postValue(OperationStatus.Loading)

        // If execute throws, defaultExceptionHandler receives the exception and no result is
        // posted, so Loading is the last posted value.
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            // confirmPassword is filled from newPassword, so the request never carries the repeat
            // text and matching depends on the check methods above.
            val result = changePasswordUseCase.execute(
                ChangePasswordRequest(
                    password = newPassword,
                    currentPassword = currentPassword,
                    confirmPassword = newPassword
                )
            )

            // This runs on an IO thread, where setValue would throw; postValue hands the value to
            // the main thread.
            changePasswordStateLiveData.postValue(result)
        }
    }
}
