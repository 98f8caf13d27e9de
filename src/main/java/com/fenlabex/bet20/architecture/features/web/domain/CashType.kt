/*
 * Two cash directions; nameType is sent to the API and written into the payment URL.
 */
package com.fenlabex.bet20.architecture.features.web.domain

enum class CashType(val nameType: String) {
    DEPOSIT("deposit"),
    WITHDRAWAL("withdrawal")
}
