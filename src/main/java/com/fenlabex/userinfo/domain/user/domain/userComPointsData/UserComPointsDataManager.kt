/*
 * Contract for UserComPointsData: save stores one object, and the flow lets callers observe what
 * was saved.
 */
package com.fenlabex.userinfo.domain.user.domain.userComPointsData

import com.fenlabex.userinfo.domain.user.domain.UserComPointsData
import kotlinx.coroutines.flow.Flow

interface UserComPointsDataManager {
    val userComPointsDataFlow: Flow<UserComPointsData>
    suspend fun save(userComPointsData: UserComPointsData)
}
