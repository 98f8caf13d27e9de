/*
 * Holds the latest UserComPointsData in memory, so collectors receive the current value and later
 * saves, but only after the first save.
 */
package com.fenlabex.userinfo.domain.user.domain.userComPointsData

import com.fenlabex.userinfo.domain.user.domain.UserComPointsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class UserComPointsDataManagerImpl : UserComPointsDataManager {
    private val _userComPointsData = MutableStateFlow<UserComPointsData?>(null)

    override val userComPointsDataFlow: Flow<UserComPointsData>
        get() = _userComPointsData.filterNotNull()

    override suspend fun save(userComPointsData: UserComPointsData) {
        // Each save overwrites the previous value, so a slow collector may skip intermediate ones.
        _userComPointsData.emit(userComPointsData)
    }
}
