/*
 * Holds per-field error texts, each nullable, so absent fields stay null.
 */
package com.fenlabex.network.model.response.migration

data class MigrationErrorData(
    val email: String?,
    val docNumber: String?,
    val street: String?,
    val docTypeId: String?
)
