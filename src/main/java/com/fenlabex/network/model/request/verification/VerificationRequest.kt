/*
 * Only type is required; every other field defaults to null and may be omitted.
 */
package com.fenlabex.network.model.request.verification

data class VerificationRequest(
    val email: String? = null,
    val phone: String? = null,
    val password: String? = null,
    val confirmationCode: String? = null,
    val type: Int,
    val prefix: String? = null
)
