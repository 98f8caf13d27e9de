/*
 * Error body whose every field is nullable, with nested details kept in data.
 */
package com.fenlabex.network.model.error

data class CashoutErrorExtended(
    val status: String?,
    val code: Int?,
    val message: String?,
    val data: CashoutErrorExtendedData?
)
