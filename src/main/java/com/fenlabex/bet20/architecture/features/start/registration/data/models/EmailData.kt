/*
 * Holds email-step state and its callbacks; fields start null, false, empty or zero, and because
 * errorString and timer are val, changing them needs copy().
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

data class EmailData(
    var email: String? = null,
    var isEmailEnabled: Boolean = false,
    var isEmailCodeEnabled: Boolean = false,
    var onSendButtonClick: (() -> Unit)? = null,
    var emailCodeChanged: ((String) -> Unit)? = null,
    var emailCode: String? = null,
    val errorString: String = "",
    val timer: Int = 0,
    var onEmailChanged: ((String) -> Unit)? = null
)
