/*
 * Holds a non-null list of required withdrawal field entries.
 */
package com.fenlabex.network.model.response.userSettings

data class UserInfoModel(
    val withdrawalRequiredFields: List<WithdrawalRequiredFieldsModel>
)
