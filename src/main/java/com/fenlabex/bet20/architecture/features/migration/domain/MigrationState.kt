/*
 * Outcomes of completing a migration: per-field errors keyed by field, one general error, or
 * success.
 */
package com.fenlabex.bet20.architecture.features.migration.domain

sealed interface MigrationState {
    data class FieldsError(val errorData: HashMap<String, String>) : MigrationState

    data class BaseError(val error: String) : MigrationState

    data object Success : MigrationState
}
