package com.fenlabex.bet20.architecture.features.start.registration.data.models

/**
 * Only newPassword is nullable, and repeatPassword starts empty; the callback joins equality.
 */
data class PasswordData(
    var passwordEnabled: Boolean = false,
    var newPassword: String? = null,
    var repeatPassword: String = "",
    var invalidPasswordAttempt: Int = 0,
    var onPasswordChange: ((String, String) -> Unit)? = null
) {
    /** What the form's password fields report (RegistrationFragment): the values register() sends. */
    fun passwordChanged(password: String, repeatPassword: String) {
        newPassword = password
        this.repeatPassword = repeatPassword
    }
}
