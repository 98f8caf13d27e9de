/*
 * Holds the state of a phone and SMS code form along with its event callbacks; every property has
 * a default, so PhoneData() gives an empty form.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

/**
 * The callbacks count in equals and hashCode, compared by reference, and timer is read-only, so
 * changing it needs copy().
 */
data class PhoneData(
    var prefix: String? = null,
    var phone: String? = null,
    var smsCode: String? = null,
    var smsFieldEnabled: Boolean = false,
    var phoneFieldEnabled: Boolean = false,
    var onPrefixClick: (() -> Unit)? = null,
    var onPhoneChanged: ((String) -> Unit)? = null,
    var onSmsCodeChanged: ((String) -> Unit)? = null,
    var onSendButtonClick: (() -> Unit)? = null,
    var svgPath: String = "",
    var phoneError: ErrorData = ErrorData(),
    var smsError: ErrorData = ErrorData(),
    var codeStringRes: String = "",
    var prefixEnabled: Boolean = true,
    val timer: Int = 0
)
