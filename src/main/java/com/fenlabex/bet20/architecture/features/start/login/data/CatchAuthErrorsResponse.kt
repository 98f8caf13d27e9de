/*
 * Holds the sorted login outcome: result code, count of failed attempts, whether credentials must
 * be saved, and the verification type.
 */
package com.fenlabex.bet20.architecture.features.start.login.data

data class CatchAuthErrorsResponse(
    val id: Int,
    val wrongAttempts: Int = 0,
    val requireCredentialSave: Boolean = false,
    /**
     * A type of verification.
     */
    val verificationAuthType: Int? = null
)
