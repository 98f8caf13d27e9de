/*
 * Holds a registration error's nullable status, code and message plus a string-to-string data map.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

import java.util.HashMap

data class RegistrationFieldsError(
    val status: String?,
    val code: Int?,
    val message: String?,
    val data: HashMap<String, String>
)
