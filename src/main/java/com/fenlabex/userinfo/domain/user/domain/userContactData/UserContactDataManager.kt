/*
 * Contract for keeping the user's contact data in memory: a flow of saved values, with save and
 * clear.
 */
package com.fenlabex.userinfo.domain.user.domain.userContactData

import com.fenlabex.userinfo.domain.user.domain.UserContactData
import kotlinx.coroutines.flow.Flow

interface UserContactDataManager {
    val userContactDataFlow: Flow<UserContactData>
    suspend fun save(userContactData: UserContactData)
    suspend fun clear()
}
