/*
 * Outcomes of a cash session request: an error, a permission dialog prompt, or a payment URL.
 */
package com.fenlabex.bet20.architecture.features.web.domain

sealed interface PaymentSessionStatus {
    data class Error(val message: String?) : PaymentSessionStatus
    data class OpenPaymentPermissionDialog(val message: String?) : PaymentSessionStatus
    data class Success(val url: String) : PaymentSessionStatus
}
