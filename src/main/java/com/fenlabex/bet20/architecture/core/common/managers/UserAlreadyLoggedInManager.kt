/*
 * Contract for a blocking check of whether the user counts as logged in.
 */
package com.fenlabex.bet20.architecture.core.common.managers

interface UserAlreadyLoggedInManager {
    fun isAuth(): Boolean
}
