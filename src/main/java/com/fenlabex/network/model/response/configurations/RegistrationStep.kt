/*
 * One registration form step holding its title, its fields and the label and type of its submit
 * action.
 */
package com.fenlabex.network.model.response.configurations

data class RegistrationStep(
    val stepTitle: String,
    val fields: List<FieldData>,
    val submitTitle: String,
    val submitType: String
)
