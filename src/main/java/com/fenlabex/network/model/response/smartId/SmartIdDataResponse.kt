/*
 * Immutable holder of four non-null identity strings: surname, name, country and personal code.
 */
package com.fenlabex.network.model.response.smartId

data class SmartIdDataResponse(
    val surname: String,
    val name: String,
    val country: String,
    val personalCode: String,
)
