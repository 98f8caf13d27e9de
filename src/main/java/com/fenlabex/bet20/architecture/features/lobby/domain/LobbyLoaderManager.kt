/*
 * Loads the lobby's live and line sport menus and its stories; each call suspends and returns its
 * outcome as an OperationStatus.
 */
package com.fenlabex.bet20.architecture.features.lobby.domain

import com.fenlabex.bet20.architecture.features.stories.domain.SmallStoryList
import com.fenlabex.core.domain.OperationStatus

interface LobbyLoaderManager {
    suspend fun loadSportMenuLiveWithAttempts(): OperationStatus<NumberOfSports>
    suspend fun loadSportMenuLineWithAttempts(): OperationStatus<NumberOfSports>
    suspend fun loadStoriesWithAttempts(): OperationStatus<SmallStoryList>
}
