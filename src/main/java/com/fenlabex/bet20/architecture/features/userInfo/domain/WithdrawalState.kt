/*
 * Outcome of a withdrawal check: allowed, failed with optional text, or show the permission
 * dialog.
 */
package com.fenlabex.bet20.architecture.features.userInfo.domain

sealed class WithdrawalState {
    object Success : WithdrawalState()
    data class Error(val error: String?) : WithdrawalState()
    data class OpenPaymentPermissionDialog(val message: String) : WithdrawalState()
}
