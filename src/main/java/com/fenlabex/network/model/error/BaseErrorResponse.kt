/*
 * Pairs a numeric error code with its message; neither field is declared nullable.
 */
package com.fenlabex.network.model.error

data class BaseErrorResponse(
    val code: Int,
    val message: String
)
