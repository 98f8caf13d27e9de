/*
 * Plain value pair of a name and an email, both nullable.
 */
package com.fenlabex.bet20.architecture.core.common.base

data class UserChatFields (
    val name: String?,
    val email: String?
)
