/*
 * Lobby view model extension that returns the small story list straight from the view model's
 * loadStories.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.features.stories.domain.SmallStoryList

internal suspend fun LobbyViewModel.fetchStories(): SmallStoryList {
    return loadStories()
}
