/*
 * Names one withdrawal field and whether it is set; both default to null.
 */
package com.fenlabex.network.model.response.userSettings

data class WithdrawalRequiredFieldsModel(
    val name: String? = null,
    val isSet: Boolean? = null
)
