/*
 * Nested error details: a nullable apiErrorCode plus a nullable message.
 */
package com.fenlabex.network.model.error

data class ForbiddenErrorExtendedData(
    val apiErrorCode: Int?,
    val message: String?
)
