/*
 * Flat error body; all five fields are nullable, including apiErrorCode and disabledStatusCode.
 */
package com.fenlabex.network.model.error

data class ForbiddenError(
    val status: String?,
    val code: Int?,
    val message: String?,
    val apiErrorCode: Int?,
    val disabledStatusCode: Int?,
)
