/*
 * Outcome of a registration attempt: the response on success, a string-to-string map for field
 * errors, or a single error string.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote

import com.fenlabex.network.model.response.registration.RegistrationResponse

import java.util.HashMap

sealed interface RegistrationState {
    data class Success(val data: RegistrationResponse) : RegistrationState
    data class FieldsError(val errorData: HashMap<String, String>) : RegistrationState
    data class BaseError(val error: String) : RegistrationState
}
