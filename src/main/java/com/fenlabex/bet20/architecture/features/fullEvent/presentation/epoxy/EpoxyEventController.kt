/*
 * Builds the Epoxy list for the full-event screen from one BetsOneGroup. A null group shows the
 * no-markets placeholder and a group with no categories shows the finished-event placeholder. Any
 * other group gets a title per category, that category's bets while its markets are shown, and an
 * optional bottom spacer. TypedEpoxyController calls buildModels each time setData receives data,
 * so the whole list is rebuilt from scratch and diffed by model id. Each bet's ClickOnBet state
 * decides which OnEventClickListener method a tap reaches.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.base.placeHolderModelMH
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.view.epoxy.universalMarginViewItem
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.BetsOneGroup
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.ClickOnBet
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.epoxyEventModel
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.epoxy.epoxyModels.titleEpoxyModel
import com.fenlabex.network.model.response.coupon.CouponAddRequestData

class EpoxyEventController(
    private val eventClickListener: OnEventClickListener,
) : TypedEpoxyController<BetsOneGroup?>() {

    /**
     * The early returns keep placeholders and list rows from ever appearing in the same build.
     */
    override fun buildModels(data: BetsOneGroup?) {
        if (data == null) {
            getNoMarketsDataView()
            return
        }
        if (data.betsOneCategory.isEmpty()) {
            getFinishDataView()
            return
        }
        constructList(data)
    }

    private fun constructList(data: BetsOneGroup) {
        data.betsOneCategory.forEachIndexed { indexCategory, category ->
            titleEpoxyModel {
                // Mixing the category index with its market id, title and group keeps title ids
                // unique even when two categories share a title; the index is also passed as the
                // numeric part of the id.
                id("${TITLE_ID}${indexCategory}${category.oldMarketId}${category.categoryTitle}${category.groupName}", indexCategory.toLong())
                title(category.categoryTitle)
                tipText(category.tip)
                animateShownMarketButton(category.shownMarkets)
                marketShownClick(category.shownMarkets)
            }

            // Span size of one bet depending on the number of columns in the category
            val spanSize = when (category.columns) {
                // Each span value times its column count gives 6, so two columns get 3 spans per
                // bet.
                1 -> 6
                2 -> 3
                3 -> 2
                else -> 0
            }

            // A collapsed category contributes only its title row.
            if (category.shownMarkets.isMarketsShown) {
                category.bets?.forEachIndexed { index, bet ->
                    epoxyEventModel {
                        // A per-bet column count overrides the category's; with 6 total spans and
                        // columnsNeedInOneRow 2 the row width is 6 / 2 = 3, using integer
                        // division.
                        if (bet.columnsNeedInOneRow != null) {
                            spanSizeOverride { totalSpanCount, _, _ ->
                                totalSpanCount / bet.columnsNeedInOneRow!!
                            }
                        } else {
                            spanSizeOverride { _, _, _ ->
                                spanSize
                            }
                        }
                        // The id chains the index, category fields and the bet's own id and
                        // specifiers, so a bet keeps the same id across rebuilds and Epoxy can
                        // match it to its previous row.
                        id("$ITEM_ID$index${category.groupName}${category.oldMarketId}${category.categoryTitle}${bet.oldId}${bet.marketSpecifiers}")
                        // Layout params are replaced on every bind, making each bet row 44dp tall
                        // with 4dp above and below.
                        onBind { _, view, _ ->
                            val context: Context = view.context
                            val mTopMargin: Int = 4.dpToPx(context)
                            val mBottomMargin: Int = 4.dpToPx(context)
                            val height: Int = 44.dpToPx(context)
                            val params = ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, height
                            )
                            params.topMargin = mTopMargin
                            params.bottomMargin = mBottomMargin
                            view.layoutParams = params
                        }
                        title(bet.name)
                        coef(bet.lightCoefWithAnimation)
                        backgroundToRoot(bet.rootBackground)
                        touchListener(bet.rootTouchListener)
                        isShowAnimation(bet.isShowLoadingAnimation)
                        // SUSPEND reports suspension with true and COOLING_OFF with the default
                        // false; any state not listed sets no click callback, so the row's click
                        // listener is null.
                        when (bet.stateClickOnBet) {
                            ClickOnBet.SUSPEND -> {
                                clickItem { _, _, _, _ ->
                                    this@EpoxyEventController.eventClickListener.onAccountSuspended(true)
                                }
                            }

                            ClickOnBet.CLICK_BET -> {
                                clickItem { _, _, _, _ ->
                                    if (bet.couponAddRequestData != null) {
                                        this@EpoxyEventController.eventClickListener.onBetClick(bet.couponAddRequestData!!)
                                    }
                                }
                            }

                            ClickOnBet.COOLING_OFF -> {
                                clickItem { _, _, _, _ ->
                                    this@EpoxyEventController.eventClickListener.onAccountSuspended()
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        // The trailing spacer is added only when the group carries a bottom padding, and its id is
        // keyed by group name.
        if (data.betsOneCategory.isNotEmpty() && data.bottomPadding != null) {
            universalMarginViewItem {
                id("$BOTTOM_TOP_MARGIN${data.groupName}")
                paddingWithDp(data.bottomPadding)
            }
        }
    }

    private fun getFinishDataView() {
        placeHolderModelMH {
            id()
            data(PlaceHolderModel(PlaceHoldersUIData.FULL_EVENT_FINISH_PLACEHOLDER))
        }
    }

    private fun getNoMarketsDataView() {
        placeHolderModelMH {
            id()
            data(PlaceHolderModel(PlaceHoldersUIData.FULL_EVENT_NO_MARKETS))
        }
    }

    /**
     * Receives taps from bet rows; onAccountSuspended gets true for suspended accounts and false
     * during cooling off.
     */
    interface OnEventClickListener {
        fun onBetClick(couponAddRequestData: CouponAddRequestData)
        fun onAccountSuspended(suspended: Boolean = false)
    }

    companion object {
        private const val TITLE_ID = 3485734895
        private const val ITEM_ID = 7464684754
        private const val BOTTOM_TOP_MARGIN = "bottom_padding"
    }
}
