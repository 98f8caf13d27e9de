/*
 * Turns an OutrightDataState into the Epoxy model list for the full league screen. On Success,
 * each market becomes a title row, and its bet rows follow only while that market's shownMarkets
 * marks it as expanded. A bottom spacer is added after all markets. Each bet row's click goes to
 * the OnEventClickListener, and the call depends on that bet's ClickOnBet state. EmptyMarkets and
 * NoDataFound both show the same no-data placeholder, while any other state, or null, builds an
 * empty list.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.base.placeHolderModelMH
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.view.epoxy.universalMarginViewItem
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.ClickOnBet
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.OutrightDataState
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models.fullLeagueEpoxyModel
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.epoxy.models.titleEpoxyModel

/**
 * Nothing is shown until setData is called with a state, and each call rebuilds every model from
 * that state alone.
 */
class FullLeagueEpoxyController(
    emptyModel: PlaceHolderModel,
    private val eventClickListener: OnEventClickListener
) :
    TypedEpoxyController<OutrightDataState>() {

    override fun buildModels(data: OutrightDataState?) {
        when (data) {
            is OutrightDataState.Success -> {
                data.markets.forEachIndexed { groupIndex, item ->
                    titleEpoxyModel {
                        // The id joins the market id, the title and the specifiers in braces, plus
                        // the group index. Two markets with the same title still get different
                        // ids. The header takes shownMarkets both for its button animation and for
                        // its toggle click.
                        id("" + item.id + item.categoryTitle + "{" + item.marketSpecifiers + "}", groupIndex.toLong())
                        title(item.categoryTitle)
                        animateShownMarketButton(item.shownMarkets)
                        marketShownClick(item.shownMarkets)
                    }
                    // A collapsed market emits only its header, and a null bets list emits no rows
                    // either.
                    if (item.shownMarkets.isMarketsShown) {
                        item.bets?.forEachIndexed { itemIndex, itemModel ->
                            fullLeagueEpoxyModel {
                                // Row ids mix the market id, bet id, bet specifiers and category
                                // title, with the row index as the second part.
                                id("" + item.id + itemModel.id + itemModel.marketSpecifiers + item.categoryTitle, itemIndex.toLong())
                                // Each bind replaces the view's layout params with full width, a
                                // fixed 44 dp height and 4 dp top and bottom margins. Row height
                                // therefore never follows its content.
                                onBind { _, view, _ ->
                                    val height = (44).dpToPx(view.context)
                                    val params = ConstraintLayout.LayoutParams(
                                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                                        height
                                    )
                                    params.topMargin = (4).dpToPx(view.context)
                                    params.bottomMargin = (4).dpToPx(view.context)
                                    view.layoutParams = params
                                }
                                title(itemModel.name)
                                odds(itemModel.lightOddsWithAnimation)
                                backgroundToRoot(itemModel.rootBackground)
                                touchListener(itemModel.rootTouchListener)
                                isShowAnimation(itemModel.isShowLoadingAnimation)
                                // Only these three states install a click handler, so a row in any
                                // other state has none.
                                when (itemModel.stateClickOnBet) {
                                    // SUSPEND reports onAccountSuspended(true), while COOLING_OFF
                                    // below relies on the default false, so the listener can tell
                                    // the two apart.
                                    ClickOnBet.SUSPEND -> {
                                        clickItem { _, _, _, _ ->
                                            this@FullLeagueEpoxyController.eventClickListener.onAccountSuspended(true)
                                        }
                                    }
                                    ClickOnBet.COOLING_OFF -> {
                                        clickItem { _, _, _, _ ->
                                            this@FullLeagueEpoxyController.eventClickListener.onAccountSuspended()
                                        }
                                    }
                                    ClickOnBet.CLICK_BET -> {
                                        clickItem { _, _, _, _ ->
                                            if (itemModel.couponAddRequestData != null) {
                                                this@FullLeagueEpoxyController.eventClickListener.onBetClick(itemModel.couponAddRequestData)
                                            }
                                        }
                                    }
                                    else -> { // Do nothing
                                    }
                                }
                            }
                        }
                    }

                }

                // The spacer height is taken from the first market only. No spacer is added when
                // the list is empty or that value is null.
                val bottomPadding = data.markets.firstOrNull()?.bottomPadding
                if (data.markets.isNotEmpty() && bottomPadding != null)
                    universalMarginViewItem {
                        id("bottom_padding")
                        paddingWithDp(bottomPadding)
                    }
            }

            is OutrightDataState.EmptyMarkets ->
                placeHolderModelMH {
                    // Both empty states use this same id, which is fine because only one of them
                    // can be built in a pass.
                    id("errorPlaceholderViewId")
                    data(PlaceHolderModel(PlaceHoldersUIData.NO_DATA_FOUND_EMPTY_PLACEHOLDER))
                }

            is OutrightDataState.NoDataFound -> placeHolderModelMH {
                id("errorPlaceholderViewId")
                data(PlaceHolderModel(PlaceHoldersUIData.NO_DATA_FOUND_EMPTY_PLACEHOLDER))
            }

            else -> {
            }
        }
    }
}
