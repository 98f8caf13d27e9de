/*
 * Wraps a migration error: nullable status, code and message, plus non-null data.
 */
package com.fenlabex.network.model.response.migration

data class MigrationError(
    val status: String?,
    val code: Int?,
    val message: String?,
    val data: MigrationErrorData
)
