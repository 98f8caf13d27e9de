/*
 * Suspending read and write of the has-password flag.
 */
package com.fenlabex.userinfo.domain.user.domain.userHasPassword

interface UserHasPasswordManager {
    suspend fun getUserHasPassword(): Boolean
    suspend fun save(userHasPassword: Boolean)
}
