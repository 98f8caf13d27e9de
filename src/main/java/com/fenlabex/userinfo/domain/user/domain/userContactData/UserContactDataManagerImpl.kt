/*
 * Holds the latest contact data in a state flow that starts as null. Save emits the value, clear
 * emits null, and the public flow drops nulls, so collectors only ever receive saved values.
 */
package com.fenlabex.userinfo.domain.user.domain.userContactData

import com.fenlabex.userinfo.domain.user.domain.UserContactData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class UserContactDataManagerImpl : UserContactDataManager {
    private val _userContactData = MutableStateFlow<UserContactData?>(null)
    /**
     * After clear, collectors get no signal; they wait for the next save. A value equal to the
     * current one is not delivered again.
     */
    override val userContactDataFlow: Flow<UserContactData>
        get() = _userContactData.filterNotNull()

    override suspend fun save(userContactData: UserContactData) {
        _userContactData.emit(userContactData)
    }

    override suspend fun clear() {
        _userContactData.emit(null)
    }
}
