/*
 * Maps repository results and received error models to sealed states on four MutableStateFlows for
 * observers, and translates server texts through appTranslationsManager.
 * getWithdrawalRequireFields launches in the class's own scope and returns at once, while
 * isUserCanWithdrawal and saveUserInfo suspend in the caller's scope. Non-200 withdrawal checks
 * also start a fresh fields request.
 */
package com.fenlabex.bet20.architecture.features.userInfo.domain

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository
import com.fenlabex.bet20.architecture.features.userInfo.data.model.SaveUserInfoError
import com.fenlabex.bet20.architecture.features.userInfo.data.model.WithdrawalErrorModel
import com.fenlabex.network.model.request.user.SaveRequestBody
import com.fenlabex.network.model.response.userSettings.UserInfoModel
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class UserInfoUseCase(
    private val userInfoRepository: UserInfoRepository,
    private val appTranslationsManager: AppTranslationsManager
) {
    /**
     * Starts as Loading and is not set back to Loading on later requests, so the previous result
     * stays visible until a new one arrives.
     */
    val withdrawalFieldsFlow: MutableStateFlow<WithdrawalFieldsState?> = MutableStateFlow(WithdrawalFieldsState.Loading)
    val userInfoFields: MutableStateFlow<UserInfoModel?> = MutableStateFlow(null)
    /**
     * Both flows stay null until the first result. StateFlow drops a value equal to the current
     * one, so repeating Success or Error(null) does not notify collectors again.
     */
    val saveUserInfoFlow: MutableStateFlow<SaveUserInfoState?> = MutableStateFlow(null)
    val withdrawalState: MutableStateFlow<WithdrawalState?> = MutableStateFlow<WithdrawalState?>(null)

    private val coroutineScope = RootCoroutineScope(UserInfoUseCase::class.java.simpleName, null) {
        Timber.tag("CoroutineScopeException").i(it, it.stackTraceToString())
    }

    fun getWithdrawalRequireFields() {
        coroutineScope.launch {
            withdrawalFieldsFlow.value = userInfoRepository
                .getWithdrawalRequireFields()
                .let { response ->
                    when (response) {
                        is ApiResult.Success -> {
                            // Set before the state below, so collectors of withdrawalFieldsFlow
                            // can already read the model here; left untouched on error.
                            userInfoFields.value = response.value
                            WithdrawalFieldsState.Success(response.value)
                        }
                        is ApiResult.Error -> WithdrawalFieldsState.Error
                    }
                }
        }
    }

    suspend fun isUserCanWithdrawal() {
        userInfoRepository.isUserCanWithdrawal()
            .let { response ->
                when (response) {
                    is ApiResult.Success -> withdrawalState.value = WithdrawalState.Success
                    is ApiResult.Error -> withdrawalState.value = if (response.apiErrorCode == 69) {
                        WithdrawalState.OpenPaymentPermissionDialog(
                            message = appTranslationsManager.translate(response.message)
                        )
                    } else {
                        WithdrawalState.Error(null)
                    }
                }
            }
    }

    fun collectResponseFromCanWithdrawal(response: WithdrawalErrorModel?) {
        // 200 -> Success
        // 35 -> Permission Dialog
        if (response?.data != null) {
            // Reached only when data is non-null. Any code other than 200 also starts a background
            // reload of the required fields, which finishes after this state is set.
            withdrawalState.value = when (response.code) {
                200 -> WithdrawalState.Success

                35 -> {
                    getWithdrawalRequireFields()
                    WithdrawalState.OpenPaymentPermissionDialog(appTranslationsManager.translate(response.data.message ?: ""))
                }

                else -> {
                    getWithdrawalRequireFields()
                    // A null message stays null instead of being translated.
                    WithdrawalState.Error(response.data.message?.let { appTranslationsManager.translate(it) })
                }
            }
        } else {
            withdrawalState.value = WithdrawalState.Error(null)
        }
    }

    suspend fun saveUserInfo(userInfoBody: SaveRequestBody) {
        try {
            val response = userInfoRepository.saveUserInfo(userInfoBody)

            // Only the response code is checked; any non-200 code, or an exception thrown below,
            // becomes DefaultError.
            saveUserInfoFlow.value = when (response.code) {
                200 -> SaveUserInfoState.Success
                else -> SaveUserInfoState.DefaultError
            }
        } catch (e: Throwable) {
            Timber.e(e)
            saveUserInfoFlow.value = SaveUserInfoState.DefaultError
        }
    }

    fun collectResponseFromSaveUser(response: SaveUserInfoError) {
        // A null data field gives DefaultError even with code 200.
        saveUserInfoFlow.value = if (response.data != null) {
            when(response.code) {
                200 -> {
                    SaveUserInfoState.Success
                }
                400 -> {
                    SaveUserInfoState.ErrorWithFields(translateAllErrors(response.data))
                }
                403 -> {
                    SaveUserInfoState.ErrorWithMessage(
                        appTranslationsManager.translate(response.message.toString())
                    )
                }
                500 -> {
                    SaveUserInfoState.DefaultError
                }
                else -> {
                    // Unlisted codes return without assigning, which leaves the flow at its
                    // previous value.
                    return
                }
            }

        } else {
            SaveUserInfoState.DefaultError
        }
    }

    private fun translateAllErrors(errors: Map<String, String>?): Map<String, String> {
        // A null map becomes empty; keys are kept and only values are translated.
        return errors?.mapValues { appTranslationsManager.translate(it.value) }.orEmpty()
    }
}
