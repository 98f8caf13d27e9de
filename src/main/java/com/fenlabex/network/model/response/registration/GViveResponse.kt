/*
 * Carries a registration check reply: validation text, name parts, dob and numeric nationality.
 */
package com.fenlabex.network.model.response.registration

data class GViveResponse(
    val validation: String,
    val name: String,
    val surname: String,
    val middleName: String,
    val dob: String,
    val nationality: Int
)
