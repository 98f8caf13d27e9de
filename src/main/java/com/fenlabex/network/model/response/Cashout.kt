package com.fenlabex.network.model.response

/**
 * Holds a cashout amount plus an optional error code and message, and every field is nullable.
 */
data class Cashout(
    val amount: Float?,
    val errorCode: Int?,
    val errorMessage: String?
)
