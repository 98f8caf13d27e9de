package com.fenlabex.bet20.architecture.features.start.registration.data.models

import com.fenlabex.preferences.data.DateData

/**
 * FIELD_TYPE_INPUT and FIELD_TYPE_ACTION are the two values fieldType takes here; any new kind
 * needs its own distinct constant.
 */
const val FIELD_TYPE_INPUT = 1
const val FIELD_TYPE_ACTION = 2

/**
 * Callbacks, text, errorData, genderId and dateData are var, so the instance is changed in place
 * and equality or copies taken earlier can go stale.
 */
data class RegistrationFieldModel(
    val id: String,
    var enabled: Boolean = true,
    val hint: String,
    var onClick: ((String) -> Unit)? = null,
    var text: String? = null,
    val maxLength: Int? = null,
    val minLength: Int? = null,
    var onSave: ((String, Any) -> Unit)? = null,
    var errorData: ErrorData = ErrorData(),
    val onlyNumbersForbidden: Boolean = false,
    val onlyLettersForbidden: Boolean = false,
    val allowSpecialCharacters: Boolean = false,
    var genderId: Int? = null,
    var dateData: DateData? = null,
    val step: Int = 0,
    val inputType: Int? = null,
    val actionDisabled: Boolean = false,
    val optional: Boolean = false,
    val fieldType: Int = FIELD_TYPE_INPUT,
    val fieldDetails: Int? = null,
    val disableSymbolInput: Boolean = false,
    val enableInputBorderEffect: Boolean = false,
    val maxLines: Int? = null,
    val isPreFilledField: Boolean = false,
    val isSelectableField: Boolean = false,
    val isLoginField: Boolean = false
)
