/*
 * Nested error details; newAmount and currency are held as strings, and all fields are nullable.
 */
package com.fenlabex.network.model.error

data class CashoutErrorExtendedData(
    val apiErrorCode: Int?,
    val message: String?,
    val newAmount: String?,
    val currency: String?
)
