/*
 * Holds the latest disable status code in a state flow that starts empty; saving wraps the integer
 * and replaces the held value.
 */
package com.fenlabex.userinfo.domain.user.domain.disableStatusCode

import com.fenlabex.userinfo.domain.user.domain.UserDisableStatusCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class UserDisableStatusCodeManagerImpl : UserDisableStatusCodeManager {

    private val _disableStatusCodeFlow: MutableStateFlow<UserDisableStatusCode?> = MutableStateFlow(null)

    /**
     * Filters out the null start value, so collectors receive nothing until the first save.
     */
    override val disableStatusCodeFlow: Flow<UserDisableStatusCode>
        get() = _disableStatusCodeFlow.filterNotNull()

    override suspend fun save(disableStatusCode: Int) {
        _disableStatusCodeFlow.emit(UserDisableStatusCode(disableStatusCode))
    }
}
