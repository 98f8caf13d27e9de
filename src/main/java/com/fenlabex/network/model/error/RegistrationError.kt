/*
 * Error body whose data map of string pairs is declared non-null, unlike its other fields.
 */
package com.fenlabex.network.model.error

import java.util.HashMap

data class RegistrationError(
    val status: String?,
    val code: Int?,
    val message: String?,
    val data: HashMap<String, String>
)
