/*
 * Exposes a user's disable status code as a flow and accepts raw integer codes to store.
 */
package com.fenlabex.userinfo.domain.user.domain.disableStatusCode

import com.fenlabex.userinfo.domain.user.domain.UserDisableStatusCode
import kotlinx.coroutines.flow.Flow

interface UserDisableStatusCodeManager {

    val disableStatusCodeFlow: Flow<UserDisableStatusCode>

    suspend fun save(disableStatusCode: Int)
}
