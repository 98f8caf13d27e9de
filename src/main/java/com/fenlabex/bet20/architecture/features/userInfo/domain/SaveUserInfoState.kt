/*
 * Result of saving user info: success, errors keyed by field, a single message, or a generic
 * failure.
 */
package com.fenlabex.bet20.architecture.features.userInfo.domain

sealed class SaveUserInfoState {
    class ErrorWithFields(val errors: Map<String, String?>) : SaveUserInfoState()
    class ErrorWithMessage(val message: String) : SaveUserInfoState()
    object Success : SaveUserInfoState()
    object DefaultError : SaveUserInfoState()
}
