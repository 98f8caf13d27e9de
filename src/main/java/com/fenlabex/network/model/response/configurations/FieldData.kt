/*
 * Holds one form field's name, display title and a nullable disabled-state string.
 */
package com.fenlabex.network.model.response.configurations

data class FieldData(
    val name: String,
    val disabledState: String?,
    val title: String
)
