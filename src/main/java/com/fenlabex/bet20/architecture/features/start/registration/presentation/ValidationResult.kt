/*
 * Models a validation outcome as a singleton success or an error carrying a message.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

sealed class ValidationResult {
    object Success : ValidationResult()
    data class Error(val error: String) : ValidationResult()
}
