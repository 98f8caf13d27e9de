/*
 * Carries an error code, message and string-keyed data map, each nullable.
 */
package com.fenlabex.network.model.error

import java.util.HashMap

data class ErrorWithReplacements(
    val code: Int?,
    val message: String?,
    val data: HashMap<String, String?>?,
)
