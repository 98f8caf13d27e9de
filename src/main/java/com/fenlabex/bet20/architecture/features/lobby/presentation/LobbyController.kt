/*
 * Turns one LobbyPresentationModel into the ordered list of Epoxy models for the lobby screen, and
 * builds nothing until the model reports its database as loaded. Each build runs top to bottom in
 * screen order: a stories carousel, then a timer plus a sign-up or balance banner, then half-width
 * live and sport tiles, then casino and racing banners with spacers, then tabs with events or top
 * leagues, then forecast and results blocks. Item ids come from a private enum, and spacers
 * combine a base id with a numeric suffix. Story taps go back to the host through NavigationLobby,
 * and other clicks invoke lambdas carried by the presentation model.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.base.placeHolderModelWH
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.buildEventListModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.view.epoxy.NestedScrollCarouselModel_
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItem
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.core.view.epoxy.universalMarginViewItem
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesControl
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.OutcomesStatusWithForecastStatus
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.forecastHistoryItemView
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.LobbyBannerItemView
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.StoriesCarouselViewItemModel_
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.balanceBannerViewItem
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.bottomLoaderViewItem
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.liveViewItem
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.lobbyBannerItemView
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.lobbyLeagueModel
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.signUpViewItem
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.sportViewItem
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.tabLayoutViewItem
import com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy.timerLobbyViewItem
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState
import com.fenlabex.bet20.architecture.features.stories.domain.SmallStory
import com.fenlabex.network.model.response.stories.StoriesDataModel

/**
 * The two placeholder models are passed to the shared event-list builder as the empty state for
 * the live tab and the pre-match tab, and the navigation callback is used only by the story items.
 */
class LobbyController(
    private val nav: NavigationLobby,
    val context: Context,
    val emptyModelLive: PlaceHolderModel? = null,
    val emptyModelPreMatch: PlaceHolderModel? = null,
    val marginTop: Int,
    val marginBottom: Int = 0,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
) : TypedEpoxyController<LobbyPresentationModel>() {

    /**
     * Both values are read once, at construction, from the given context, so later changes to the
     * display metrics are not seen by this controller. dpToPx holds the pixel count of one dp, and
     * both values are handed to buildEventListModel.
     */
    private val displayWidth = context.resources.displayMetrics.widthPixels
    private val dpToPx = 1.dpToPx(context)

    /**
     * Implemented by the host screen. The carousel passes the tapped index, the tapped view and
     * the full list of stories, and it never supplies x or y, so those keep their null defaults.
     */
    interface NavigationLobby {
        fun openFullStory(x: Int? = null, y: Int? = null, position: Int, view: View, stories: List<StoriesDataModel.Story>)
    }

    /**
     * Epoxy needs ids to be unique within one build. Spacers combine two entries, so
     * BASE_UNIVERSAL_MARGIN with suffix 1 gives "UniversalMarginViewItem1" and
     * UNIVERSAL_BOTTOM_MARGIN with suffix 1 gives "UniversalBottomMarginViewItem1". Branches that
     * reuse one combined id are mutually exclusive.
     */
    private enum class EpoxyControllerIds(val id: String) {
        NESTED_SCROLL_CAROUSEL("NestedScrollCarousel"),
        STORIES_CAROUSEL("StoriesCarouselViewItem"),
        SIGN_UP("SignUpViewItem"),
        BALANCE_BANNER("BalanceBannerViewItem"),
        LIVE("LiveViewItem"),
        SPORT("SportViewItem"),
        LOBBY_BANNER_CASINO("LobbyBannerCasino"),
        LOBBY_BANNER_RESULT("LobbyBannerResult"),
        LOBBY_BANNER_FORECAST("LobbyBannerForecast"),
        LOBBY_BANNER_LATROBET("LobbyBannerLatrobet"),
        BOTTOM_LOADER("BottomLoaderViewItem"),
        TAB_LAYOUT("TabLayoutViewItem"),
        STORIES_CAROUSEL_GROUP("StoriesCarouselGroup"),
        BASE_UNIVERSAL_MARGIN("UniversalMarginViewItem"),
        UNIVERSAL_BOTTOM_MARGIN("UniversalBottomMarginViewItem"),
        UNIVERSAL_BOTTOM_MARGIN_1("1"),
        UNIVERSAL_BOTTOM_MARGIN_2("2"),
        UNIVERSAL_BOTTOM_MARGIN_3("3"),
        UNIVERSAL_BOTTOM_MARGIN_4("4"),

        ERROR_PLACE_HOLDER("ErrorPlaceholderViewId"),
        TOP_LEAGUE_EMPTY_FOOTER("topLeagueEmptyFooter"),
    }

    /**
     * While isDbLoaded is false, no models are added and the list stays empty. The first loaded
     * build then emits the whole screen at once.
     */
    override fun buildModels(presentationModel: LobbyPresentationModel) {
        if (presentationModel.isDbLoaded) {
            buildView(presentationModel, marginBottom)
        }
    }

    /**
     * Models appear on screen in the order they are emitted here.
     */
    fun buildView(presentationModel: LobbyPresentationModel, marginBottom: Int) {
        // The carousel is built as a separate model and added first, so stories sit at the very
        // top. Null stories become an empty list before they reach the click handler.
        add(buildStories(presentationModel.smallStories, presentationModel.stories.orEmpty()))
        // The timer row is shown only when there is no unauthorized data. A null timerText is
        // shown as an empty string.
        if (presentationModel.unauthorizedData == null) {
            timerLobbyViewItem {
                id(1)
                timerText(presentationModel.timerText ?: "")
            }
        }

        // Three states are handled here: a guest gets the sign-up block, an authorized user gets
        // the balance banner, and with neither set a balance banner with null data is shown under
        // the id "loader". Because that id differs from BALANCE_BANNER, Epoxy treats the loading
        // banner and the loaded banner as different items.
        if (presentationModel.unauthorizedData != null) {
            signUpViewItem {
                id(EpoxyControllerIds.SIGN_UP.id)
                // The promotions-blocked flag is what feeds the description setter.
                description(presentationModel.promoBlockers.isBlockedPromotions)
                clickAction(presentationModel.unauthorizedData.onClick)
            }
        } else if (presentationModel.authorizedData != null) {
            balanceBannerViewItem {
                id(EpoxyControllerIds.BALANCE_BANNER.id)
                data(presentationModel.authorizedData.balance)
                clickRootAction(presentationModel.authorizedData.onClick)
                clickDepositAction(presentationModel.authorizedData.onClickDeposit)
            }
        } else {
            balanceBannerViewItem {
                id("loader")
                data(null)
            }
        }

        liveViewItem {
            id(EpoxyControllerIds.LIVE.id)
            liveClickAction(presentationModel.onClickLive)
            liveData(presentationModel.live)
            // Each tile takes half of the grid's span, so live and sport share one row. With a
            // total of 2, each tile gets 1. With a total of 3, integer division also gives each
            // tile 1.
            spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize / 2 }
        }

        sportViewItem {
            id(EpoxyControllerIds.SPORT.id)
            sportClickAction(presentationModel.onClickPreMatch)
            sportData(presentationModel.preMatch)
            spanSizeOverride { totalSpanSize, _, _ -> totalSpanSize / 2 }
        }
        // When casino is not blocked, the casino banner is followed by a spacer. That spacer is 16
        // if the racing banner cannot follow it and 8 if either racing or the latrobet feature is
        // on. When casino is blocked, only the 8 spacer remains.
        if (!presentationModel.promoBlockers.isBlockedCasino) {
            lobbyBannerItemView {
                id(EpoxyControllerIds.LOBBY_BANNER_CASINO.id)
                data(LobbyBannerItemView.LobbyBannerData(
                    R.string.casino,
                    R.string.casino_banner_description,
                    R.drawable.casino_banner,
                    isFullBannerImage = true,
                ))
                clickAction(presentationModel.onClickCasino)
            }
            if (!presentationModel.isRacingEnabled && !FeaturesControl.latrobetFutureEnabled) {
                universalMarginViewItem {
                    id(EpoxyControllerIds.BASE_UNIVERSAL_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_1.id)
                    size(UniversalMarginViewItem.ViewSize(0, 16))
                }
            } else {
                universalMarginViewItem {
                    id(EpoxyControllerIds.BASE_UNIVERSAL_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_2.id)
                    size(UniversalMarginViewItem.ViewSize(0, 8))
                }
            }

        } else {
            universalMarginViewItem {
                id(EpoxyControllerIds.BASE_UNIVERSAL_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_2.id)
                size(UniversalMarginViewItem.ViewSize(0, 8))
            }
        }

        // The racing banner needs both the model flag and the global feature flag. Its 16 spacer
        // reuses suffix 1, which cannot clash with the casino branch because that branch uses
        // suffix 1 only when both flags are off.
        if (presentationModel.isRacingEnabled && FeaturesControl.latrobetFutureEnabled) {
            lobbyBannerItemView {
                id(EpoxyControllerIds.LOBBY_BANNER_LATROBET.id)
                data(LobbyBannerItemView.LobbyBannerData(
                    R.string.racing,
                    R.string.latrobet_banner_description,
                    R.drawable.latrobet_banner_image,
                    isFullBannerImage = true,
                    isActiveBadgeNew = true,
                ))
                clickAction(presentationModel.onClickLatrobet)
            }
            universalMarginViewItem {
                id(EpoxyControllerIds.BASE_UNIVERSAL_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_1.id)
                size(UniversalMarginViewItem.ViewSize(0, 16))
            }
        }

        // Without event-list data, a bottom loader stands in for the whole tabs section.
        if(presentationModel.evenListData != null) {
            tabLayoutViewItem {
                id(EpoxyControllerIds.TAB_LAYOUT.id)
                clickAction(presentationModel.onTabClicked)
                selectedTab(presentationModel.evenListData.tabLayoutSelected)
            }
            // 0 - live, 1 - pre-match, 2 - top leagues
            when (presentationModel.evenListData.tabLayoutSelected) {
                // The live and pre-match tabs share one builder and differ only in their empty
                // placeholder. The error callback reads errorOnClickAction when it is clicked, and
                // nothing happens if that action is null. A selected index other than 0, 1 or 2
                // produces only the tab bar.
                0 -> {
                    buildEventListModel(presentationModel.evenListData.eventListData, displayWidth, dpToPx, context, emptyModelLive, onClickErrorCallback = {
                        presentationModel.errorOnClickAction?.invoke()
                    })
                }
                1 -> {
                    buildEventListModel(presentationModel.evenListData.eventListData, displayWidth, dpToPx, context, emptyModelPreMatch, onClickErrorCallback =  {
                        presentationModel.errorOnClickAction?.invoke()
                    })
                }
                2 -> {
                    // Top leagues are shown only for SUCCESS and ERROR. A null leagueSport or any
                    // other state adds nothing below the tabs.
                    when (presentationModel.evenListData.leagueSport?.screenState) {
                        ScreenState.SUCCESS -> {
                            // A null league list skips the rows and still adds the 8 footer
                            // spacer.
                            presentationModel.evenListData.leagueSport.topLeagueList?.forEach { item ->
                                lobbyLeagueModel {
                                    // The league id is the Epoxy id, so every listed league needs
                                    // a distinct id within this build.
                                    this.id(item.id)
                                    this.title(item.name)
                                    this.icon(item.flagURL)
                                    // The counts are converted to strings because the row's
                                    // setters take text.
                                    this.lineCount(item.countEventsLine.toString())
                                    this.liveCount(item.countEventsLive.toString())
                                    this.totalCount(item.countEvents.toString())
                                    this.dataOwnership(item.dataOwnership)
                                    // This navigation payload holds the league name, its sport id
                                    // and its league id. It is what onClickLeague receives when
                                    // the row is tapped.
                                    this.callbackData(
                                        LobbyViewModel.Navigation.NavToEventsFragment(
                                            item.name, item.sportId, item.id
                                        )
                                    )
                                    this.clickAction(presentationModel.onClickLeague)
                                }
                            }
                            universalMarginViewItem {
                                id(EpoxyControllerIds.TOP_LEAGUE_EMPTY_FOOTER.id)
                                size(UniversalMarginViewItem.ViewSize(0, 8))
                            }
                        }
                        // The error placeholder's retry button calls the same nullable
                        // errorOnClickAction that the event tabs use.
                        ScreenState.ERROR -> {
                            placeHolderModelWH {
                                this.id(EpoxyControllerIds.ERROR_PLACE_HOLDER.id)
                                this.data(
                                    PlaceHolderModel(
                                        uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                                        actionText = R.string.tryAgain,
                                        action = { presentationModel.errorOnClickAction?.invoke() },
                                    )
                                )
                            }
                        }
                        else -> {}
                    }

                }
            }
        } else {
            bottomLoaderViewItem {
                id(EpoxyControllerIds.BOTTOM_LOADER.id)
            }
        }

        // If a pending forecast exists, an 8 spacer comes first. After that, the choice between
        // the history card and the generic forecast banner depends on isAuth(), which is read at
        // build time from the manager rather than from the model. Without a pending forecast, the
        // banner is shown with no spacer before it.
        if (presentationModel.forecastPendingHistoryItem != null) {
            universalMarginViewItem {
                id(EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_1.id)
                size(UniversalMarginViewItem.ViewSize(0, 8))
            }
            if (userAlreadyLoggedInManager.isAuth()) {
                forecastHistoryItemView {
                    id("forecast_history_id")
                    // This card has no history id, time or sport icons. It shows the number of
                    // outcomes, the winning amount and the status of the pending forecast.
                    idForecastHistory(null)
                    time(null)
                    sportIcons(null)
                    outcomesNumber(presentationModel.forecastPendingHistoryItem.outcomes.size)
                    winningAmount(presentationModel.forecastPendingHistoryItem.winningAmount)
                    status(presentationModel.forecastPendingHistoryItem.status)
                    // The outcome list and the overall forecast status are wrapped together for
                    // the card's status display.
                    outcomesStatus(OutcomesStatusWithForecastStatus(presentationModel.forecastPendingHistoryItem.outcomes, presentationModel.forecastPendingHistoryItem.status))
                    clickOpenForecast(presentationModel.forecastOnClickAction)
                }
            } else {
                lobbyBannerItemView {
                    id(EpoxyControllerIds.LOBBY_BANNER_FORECAST.id)
                    data(LobbyBannerItemView.LobbyBannerData(
                        R.string.forecast,
                        R.string.forecast_banner_description,
                        R.drawable.ic_forecast,
                    ))
                    clickAction(presentationModel.forecastOnClickAction)
                }
            }
        } else {
            lobbyBannerItemView {
                id(EpoxyControllerIds.LOBBY_BANNER_FORECAST.id)
                data(LobbyBannerItemView.LobbyBannerData(
                    R.string.forecast,
                    R.string.forecast_banner_description,
                    R.drawable.ic_forecast,
                ))
                clickAction(presentationModel.forecastOnClickAction)
            }
        }

        // This fixed tail shows an 8 spacer, then the results banner, then a 24 spacer that ends
        // the list.
        universalMarginViewItem {
            id(EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_2.id)
            size(UniversalMarginViewItem.ViewSize(0, 8))
        }

        lobbyBannerItemView {
            id(EpoxyControllerIds.LOBBY_BANNER_RESULT.id)
            data(LobbyBannerItemView.LobbyBannerData(
                R.string.results,
                R.string.watchTheResults,
                R.drawable.ic_result,
            ))
            clickAction(presentationModel.resultOnClickAction)
        }

        universalMarginViewItem {
            id(EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_3.id)
            size(UniversalMarginViewItem.ViewSize(0, 24))
        }
    }

    /**
     * Returns the carousel model instead of adding it, so buildView decides where it goes. The
     * carousel holds a start spacer, one item for each widget and an end spacer, so three widgets
     * give five nested models.
     */
    private fun buildStories(
        widgets: List<SmallStory?>,
        stories: List<StoriesDataModel.Story>,
    ): NestedScrollCarouselModel_ {
        val storyModels = mutableListOf<EpoxyModel<*>>()
        // The spacer ids live inside the carousel's own model list, apart from the ids of the
        // outer list.
        val startMargin = UniversalMarginViewItemModel_()
            .id(EpoxyControllerIds.BASE_UNIVERSAL_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_3.id)
            .size(UniversalMarginViewItem.ViewSize(2, 0))

        // Every index gets an item, including null entries. Items are keyed by the
        // STORIES_CAROUSEL id together with their index, and a null widget shows null data and
        // does nothing when tapped.
        widgets.forEachIndexed { index, story ->
            storyModels.add(
                StoriesCarouselViewItemModel_()
                    .id(EpoxyControllerIds.STORIES_CAROUSEL.id, index.toLong())
                    .data(story?.data)
                    .clickAction {
                        story?.run {
                            // The position sent to the host is the widget index, and the full
                            // stories list goes with it. The view given to the click listener is
                            // asserted to be non-null with !!.
                            nav.openFullStory(
                                position = index,
                                view = it!!,
                                stories = stories
                            )
                        }
                    }
            )
        }
        val endMargin = UniversalMarginViewItemModel_()
            .id(EpoxyControllerIds.BASE_UNIVERSAL_MARGIN.id + EpoxyControllerIds.UNIVERSAL_BOTTOM_MARGIN_4.id)
            .size(UniversalMarginViewItem.ViewSize(2, 0))
        // With no widgets, the carousel still exists and holds only the two spacers.
        return NestedScrollCarouselModel_()
            .id(EpoxyControllerIds.NESTED_SCROLL_CAROUSEL.id)
            .models(listOf<EpoxyModel<*>>(startMargin) + storyModels + listOf<EpoxyModel<*>>(endMargin))
    }
}
