/*
 * Holds the whole lobby screen state as one immutable data class, carrying both the displayed data
 * and the click callbacks the view should invoke. Updates are made by building a new instance,
 * typically with copy. Nested types group the event-list tab state and the header data for
 * signed-in and signed-out users. Because lambdas are compared by reference, a freshly created
 * callback makes two otherwise identical states unequal.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.TopLeaguePresentationModel
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStory
import com.fenlabex.database.entities.PromoBlockers
import com.fenlabex.network.model.response.stories.StoriesDataModel

/**
 * onTabClicked is the only parameter without a default, so every construction must supply it; all
 * other fields start empty, null or at the fixed defaults below.
 */
data class LobbyPresentationModel(
    val isDbLoaded: Boolean = true,
    val searchOnClickAction: (() -> Unit)? = null,

    // Six empty slots by default
    val smallStories: List<SmallStory?> = listOf(null, null, null, null, null, null),
    val stories: List<StoriesDataModel.Story>? = null,

    val authorizedData: AuthorizedData? = null,
    val unauthorizedData: UnauthorizedData? = null,

    val preMatch: NumberOfSports? = null,
    val onClickPreMatch: (() -> Unit)? = null,
    val live: NumberOfSports? = null,
    val onClickLive: (() -> Unit)? = null,

    val onClickCasino: (() -> Unit)? = null,
    val onClickLatrobet: (() -> Unit)? = null,

    val promoBlockers: PromoBlockers = PromoBlockers(
        0L,
        true,
        false,
        false
    ),

    val evenListData: EventListData = EventListData(),

    val resultOnClickAction: (() -> Unit)? = null,

    val onTabClicked: (Int) -> Unit,

    val forecastOnClickAction: (() -> Unit)? = null,
    val onClickLeague: ((LobbyViewModel.Navigation.NavToEventsFragment) -> Unit)? = null,
    val forecastHistoryList: List<ForecastHistoryDomainModel>? = null,
    val errorOnClickAction: (() -> Unit)? = null,
    val timerText: String? = null,
    val forecastPendingHistoryItem: ForecastHistoryDomainModel? = null,

    val isRacingEnabled: Boolean = false
) {
    /**
     * Starts on tab 0 in the Loading state with no league chosen, so a fresh lobby shows a loading
     * list until a new state replaces it.
     */
    data class EventListData(
        val tabLayoutSelected: Int = 0,
        val eventListData: EventPresentationState = EventPresentationState.Loading,
        val leagueSport: TopLeaguePresentationModel? = null
    )

    /**
     * The count is stored separately and is not derived from the size of sports.
     */
    data class LiveSportModel(
        val count: Int,
        val sports: List<Long>
    )

    /**
     * The balance is already a display string and may be null while the callbacks are still
     * required.
     */
    data class AuthorizedData(
        val balance: String?,
        val onClick: () -> Unit,
        val onClickDeposit: () -> Unit,
    )

    /**
     * Carries only the header tap action for signed-out users.
     */
    data class UnauthorizedData(
        val onClick: () -> Unit
    )

}
