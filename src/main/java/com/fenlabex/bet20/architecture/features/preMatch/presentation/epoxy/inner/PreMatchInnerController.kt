/*
 * Turns a TopLeaguePresentationModel into Epoxy rows by screen state: league rows plus an optional
 * bottom margin on success, ten loader rows while loading, one error placeholder with a retry
 * action on error, and nothing for any other state or null data. Bottom padding lives in a field
 * that setDataWithBottomPadding updates before calling setData, and buildModels reads it during
 * the rebuild that follows; calling setData directly reuses whatever padding was stored last.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.base.placeHolderModelWH
import com.fenlabex.bet20.architecture.core.view.epoxy.universalMarginViewItem
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.TopLeaguePresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models.SportExListViewModel

/**
 * Loader rows use the loop index as id, so they get ids 0 through 9.
 */
private const val COUNT_LOADERS_VIEW = 10

/**
 * A fixed id keeps the single error row the same item across rebuilds.
 */
private const val errorPlaceholderViewId = "ErrorPlaceholderViewId"

class PreMatchInnerController(
    private val defaultBottomPadding: Int = 0,
    private val errorClickAction: () -> Unit
) : TypedEpoxyController<TopLeaguePresentationModel>() {

    /**
     * Starts at the constructor default and is overwritten before every rebuild started through
     * setDataWithBottomPadding.
     */
    private var currentBottomPadding: Int = defaultBottomPadding
    
    /**
     * When the coupon is visible the stored value is the R.dimen id for the fast-bet or coupon
     * padding, chosen by fastBetEnabled; otherwise it is defaultBottomPadding.
     */
    fun setDataWithBottomPadding(data: TopLeaguePresentationModel?, couponVisible: Boolean, fastBetEnabled: Boolean) {
        val extraPadding = if (couponVisible) {
            if (fastBetEnabled) R.dimen.extraPaddingWithFastBet else R.dimen.extraPaddingWithCoupon
        } else {
            defaultBottomPadding
        }
        
        currentBottomPadding = extraPadding
        setData(data)
    }

    override fun buildModels(data: TopLeaguePresentationModel?) {
        val paddingToApply = currentBottomPadding
        
        // Null data yields a null state, which falls through to the empty else branch and builds
        // no rows.
        when (data?.screenState) {

            ScreenState.SUCCESS -> {
                // A null or empty list builds no league rows, yet the bottom margin below is still
                // considered.
                data.topLeagueList?.let { topLeagueList ->
                    if (topLeagueList.isNotEmpty()) {
                        topLeagueList.forEachIndexed { index, league ->
                            prematchLeagueModel {
                                id(league.id)
                                title(league.name)
                                icon(league.flagURL)
                                lineCount(league.countEventsLine.toString())
                                liveCount(league.countEventsLive.toString())
                                totalCount(league.countEvents.toString())
                                dataOwnership(league.dataOwnership)
                                callbackData(
                                    SportExListViewModel.Navigation.NavToEventsFragmentFromTopLeague(
                                        league.name,
                                        league.sportId,
                                        league.id
                                    )
                                )
                                clickAction(data.topLeagueClick)
                                // True only for the last league: with three leagues, only index 2
                                // shows the bottom spacer.
                                showBotSpacer(topLeagueList.size - 1 == index)
                            }
                        }
                    }
                }

                // A padding of zero skips the margin row entirely rather than adding an empty one.
                if (paddingToApply != 0) {
                    universalMarginViewItem {
                        id("bottom_margin")
                        paddingWithDp(paddingToApply)
                    }
                }
            }

            ScreenState.LOADING -> {
                for (index in 0 until COUNT_LOADERS_VIEW) {
                    leagueLoaderItemEpoxyModel {
                        id(index)
                    }
                }
            }

            ScreenState.ERROR -> {
                placeHolderModelWH {
                    id(errorPlaceholderViewId)
                    // The label-qualified call makes the lambda invoke the controller's
                    // constructor callback rather than any member of the builder receiver.
                    data(PlaceHolderModel(
                        uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                        actionText = R.string.tryAgain,
                        action = { this@PreMatchInnerController.errorClickAction() }
                    ))
                }
            }

            else -> {}
        }
    }
}
