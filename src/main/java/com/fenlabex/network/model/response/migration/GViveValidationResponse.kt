/*
 * Holds identity fields from a validation response; all default to null, and only dateData is
 * reassignable.
 */
package com.fenlabex.network.model.response.migration

import date.DateValue

data class GViveValidationResponse (
    val name: String? = null,
    val surname: String? = null,
    val middleName: String? = null,
    val dob: String? = null,
    val nationality: Int? = null,
    var dateData: DateValue? = null
)
