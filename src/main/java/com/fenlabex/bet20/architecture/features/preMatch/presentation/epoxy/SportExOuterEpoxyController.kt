/*
 * Builds the pre-match sports list from an OperationStatus. On success it adds one header per
 * discipline, then, under any selected discipline, one row per league, then an optional bottom
 * margin. An empty list shows the no-outrights placeholder, loading shows one loader item, and an
 * error adds nothing. Callers that need the padding to follow coupon state should use
 * setDataWithBottomPadding, which stores the padding before triggering setData; buildModels only
 * reads that stored field.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.LoaderItemViewModel_
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.SportsDisciplinePresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.epoxy.inner.PreMatchAndLeagueModelModel_
import com.fenlabex.core.domain.OperationStatus

internal class SportExOuterEpoxyController(
    private val emptyModel: PlaceHolderModel? = null,
    private val defaultBottomPadding: Int = 0,
) : TypedEpoxyController<OperationStatus<SportsDisciplinePresentationModel>>() {
    /**
     * Starts at the constructor default and holds its value across builds until the next
     * setDataWithBottomPadding call.
     */
    private var currentBottomPadding: Int = defaultBottomPadding

    // Метод для установки данных с учетом состояния купона
    fun setDataWithBottomPadding(
        sportsDisciplineList: OperationStatus<SportsDisciplinePresentationModel>,
        couponVisible: Boolean,
        fastBetEnabled:Boolean
    ) {
        // When the coupon is visible the field holds an R.dimen resource id; otherwise it holds
        // the raw defaultBottomPadding. Either value is later passed to paddingWithDp as is.
        currentBottomPadding = when {

            // This case is checked first, so a visible coupon with fast bet enabled always takes
            // the fast-bet dimen over the plain coupon one.
            couponVisible && fastBetEnabled -> R.dimen.extraPaddingWithFastBet
            couponVisible -> R.dimen.extraPaddingWithCoupon
            else -> defaultBottomPadding
        }
        // setData triggers buildModels, so the padding must be assigned first or the build would
        // use the previous value.
        setData(sportsDisciplineList)
    }

    override fun buildModels(model: OperationStatus<SportsDisciplinePresentationModel>) {
        // The padding is read once per build and that copy is used for the margin item.
        val safeBottomPadding = currentBottomPadding

        when (model) {
            is OperationStatus.Success -> {
                if (model.data.sportsDisciplineList.isNotEmpty()) {
                    // A header shows its bottom spacer only when it is the last discipline and is
                    // collapsed; for example, with 3 disciplines only index 2 qualifies, and only
                    // if it is not selected. When it is expanded, its league rows provide the
                    // closing spacing instead.
                    model.data.sportsDisciplineList.forEachIndexed { index, item ->
                        SportDataModelModel_()
                            .id(item.id)
                            .title(item.name)
                            .icon(item.id.toString())
                            .data(item)
                            .isCircleBottom(item.selected)
                            .clickItem { _, _, _, _ ->
                                model.data.expandClick.invoke(
                                    item
                                )
                            }.showBotSpacer(
                                model.data.sportsDisciplineList.size - 1 == index && !item.selected
                            )
                            .addTo(this)

                        if (item.selected) {
                            // League rows follow their header directly, and every selected
                            // discipline expands this way. Each row always has showBotSpacer on,
                            // and roundedSpacer marks the last league of each expanded discipline.
                            // showBotSecondSpacer is set only on the last league of the last
                            // discipline.
                            item.itemList.forEachIndexed { secondIndex, inItem ->

                                // MAIN LINE ITEM
                                PreMatchAndLeagueModelModel_()
                                    .id(inItem.id)
                                    .title(inItem.name)
                                    .lineCount(inItem.countEventsLine.toString())
                                    .liveCount(inItem.countEventsLive.toString())
                                    .totalCount(inItem.countEvents.toString())
                                    .icon(inItem.flagURL)
                                    .dataOwnership(inItem.dataOwnership)
                                    .clickItem { _, _, _, _ ->
                                        model.data.innerClick.invoke(
                                            inItem
                                        )
                                    }
                                    .showBotSpacer(true)
                                    .showBotSecondSpacer(
                                        item.itemList.size - 1 == secondIndex &&
                                                model.data.sportsDisciplineList.size - 1 == index
                                    )
                                    .roundedSpacer(item.itemList.size - 1 == secondIndex)
                                    .addTo(this)
                            }
                        }
                    }

                    //нижний отступ
                    if (currentBottomPadding != 0) {
                        // A padding of 0 skips the margin entirely. When it is added, the fixed id
                        // keeps it as a single stable model at the end of the list.
                        UniversalMarginViewItemModel_()
                            .id("bottom_margin")
                            .paddingWithDp(safeBottomPadding)
                            .addTo(this)
                    }


                } else
                    PlaceHolderModelMHModel_()
                        .id(PlaceHoldersUIData.NO_OUTRIGHTS_EMPTY_PLACEHOLDER.name)
                        .data(PlaceHolderModel(PlaceHoldersUIData.NO_OUTRIGHTS_EMPTY_PLACEHOLDER))
                        .addTo(this)
            }

            is OperationStatus.Loading -> {
                // Loading replaces the whole list with a single loader item under a fixed id.
                LoaderItemViewModel_()
                    .id("loaderItemView")
                    .addTo(this)
            }

            is OperationStatus.Error -> {

            }
        }
    }
}
