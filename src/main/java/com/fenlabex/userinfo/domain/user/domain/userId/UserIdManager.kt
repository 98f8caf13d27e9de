/*
 * User id access with a synchronous read and a suspending save.
 */
package com.fenlabex.userinfo.domain.user.domain.userId

interface UserIdManager {
    fun getUserId(): Long
    suspend fun save(userId: Long)
}
