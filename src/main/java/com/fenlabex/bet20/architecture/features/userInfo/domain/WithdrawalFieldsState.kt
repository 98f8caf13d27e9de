/*
 * Load states of the withdrawal fields request: Loading, then the fetched model or a bare error.
 */
package com.fenlabex.bet20.architecture.features.userInfo.domain

import com.fenlabex.network.model.response.userSettings.UserInfoModel

sealed class WithdrawalFieldsState {
    data class Success(val fieldsList: UserInfoModel) : WithdrawalFieldsState()
    object Loading : WithdrawalFieldsState()
    object Error : WithdrawalFieldsState()
}
