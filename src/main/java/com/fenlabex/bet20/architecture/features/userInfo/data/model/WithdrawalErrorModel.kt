/*
 * Holds a nullable status, code and DataModel payload for withdrawal errors.
 */
package com.fenlabex.bet20.architecture.features.userInfo.data.model

class WithdrawalErrorModel(
    val status: String?,
    val code: Int?,
    val data: DataModel?
)
