/*
 * Turns an event-list presentation state into Epoxy models on the receiving controller. Loading
 * becomes a loader and Error becomes a placeholder with a retry action. Success becomes, in order:
 * an optional empty placeholder, a top margin, an outright banner, then for each event a league
 * header and a grouped event row, and finally a bottom spacer. Each event row is an
 * EpoxyModelGroup holding the event item and, for line or online events, a carousel whose pages
 * are per-market groups of outcome cells or a paused label. Model ids join fixed strings with list
 * indexes, so a given position gets the same id on every rebuild. Pixel sizes are computed inside
 * onBind callbacks from displayWidth, the dpToPx factor and the local dpToPxEventList helper.
 */
package com.fenlabex.bet20.architecture.core.common.eventlist.presentation

import android.content.Context
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelGroup
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelWHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItem
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.EventItemViewModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.EventListCarouselModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.LeagueViewItemModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.LoaderItemViewModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.OutcomeViewModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.OutrightViewItemModel_
import com.fenlabex.bet20.architecture.features.eventlist.presentation.epoxy.PausedTextItemViewModel_
import com.fenlabex.core.domain.enums.MarketStatus
import kotlin.math.roundToInt

/**
 @param data - PresentationEventList, list of events presentation

 @param displayWidth - used to calculate the widget size

 @param dpToPx - used to calculate the widget size

 @param context - context

 @param emptyModel - used when model is empty, placeholder model

 @param onTouchOutcomeCallback - called on touch of an outcome that is not suspended

 @param isWrapHeightPlaceHolder - selects the wrap-height placeholder instead of the match-height one

 @param topMargin - used if need to add  margin to the top of the list

 @param bottomPadding - used if need to add  margin to the bottom of the list

 @param canHasOutrightView - used if need to display Outright widget
 */

internal fun EpoxyController.buildEventListModel(
    data: EventPresentationState,
    displayWidth: Int,
    dpToPx: Int,
    context: Context,
    emptyModel: PlaceHolderModel?,
    onTouchOutcomeCallback: ((position: Int) -> Unit)? = null,
    onClickErrorCallback: (() -> Unit)? = null,
    leagueSeparatorVisibility: Boolean = true,
    isWrapHeightPlaceHolder: Boolean = true,
    topMargin: Int = 0,
    bottomPadding: Int = 0,
    canHasOutrightView: Boolean = false
) {
    // The when covers every subclass of the sealed state, so each build adds exactly one of the
    // three layouts.
    when (data) {
        is EventPresentationState.Success -> {
            // An empty list only adds the placeholder; the top margin, the outright banner and the
            // bottom spacer below are still added when their conditions hold.
            if (data.eventList.isEmpty()) {
                // A null emptyModel falls back to a default PlaceHolderModel;
                // isWrapHeightPlaceHolder picks the WH or MH model class, and both use the same
                // id.
                if (isWrapHeightPlaceHolder) PlaceHolderModelWHModel_()
                    .id("PLACEHOLDER_EMPTY")
                    .data(emptyModel ?: PlaceHolderModel())
                    .addTo(this)
                else PlaceHolderModelMHModel_()
                    .id("PLACEHOLDER_EMPTY")
                    .data(emptyModel ?: PlaceHolderModel())
                    .addTo(this)
            }
            // A zero topMargin adds nothing; any other value is passed as the second ViewSize
            // value with 0 as the first.
            if (topMargin != 0) {
                UniversalMarginViewItemModel_()
                    .id("top_margin")
                    .size(UniversalMarginViewItem.ViewSize(0, topMargin))
                    .addTo(this)
            }
            // The banner needs outrightData to be non-null, its hasOutrights flag to be set and
            // the caller to allow it through canHasOutrightView.
            data.outrightData?.takeIf { (it.hasOutrights && canHasOutrightView) }?.let {

                // Has a single fixed id, so at most one outright model exists per build.
                OutrightViewItemModel_()
                    .id("BASE_OUTRIGHT")
                    .onBind { _, view, _ ->
                        val lp = LinearLayout.LayoutParams(view.layoutParams.width, view.layoutParams.height)
                        // The LayoutParams are newly built and copy only width and height, so
                        // left, top and right margins here are 0 and only an 8 dp bottom margin is
                        // set.
                        lp.setMargins(
                            lp.leftMargin,
                            lp.topMargin,
                            lp.rightMargin,
                            dpToPxEventList(8, context)
                        )
                        view.layoutParams = lp
                    }
                    .clickAction(it.onOutrightClick)
                    .addTo(this)
            }
            // The position index is part of every id in this loop, which keeps ids unique across
            // events and stable for the same position.
            data.eventList.forEachIndexed { index, eventListPresentationItemUi ->
                if (eventListPresentationItemUi.leagueStaticData != null && leagueSeparatorVisibility) {
                    // A league header is placed before an event only when that event carries
                    // leagueStaticData and separators are enabled.
                    LeagueViewItemModel_()
                        .id("LEAGUE_VIEW_ID", index.toLong())
                        .staticData(eventListPresentationItemUi.leagueStaticData)
                        .addTo(this)
                }
                // listOfNotNull drops the carousel when its condition fails, so the group then
                // holds only the event item.
                EpoxyModelGroup(
                    R.layout.even_list_item_group,
                    listOfNotNull(
                        EventItemViewModel_()
                            .id("OUTCOME_VIEW_ID", index.toLong())
                            .staticData(eventListPresentationItemUi.staticData)
                            .scoreField(eventListPresentationItemUi.scoreFields)
                            .timeText(eventListPresentationItemUi.timeTextView)
                            .eventStatus(eventListPresentationItemUi.eventStatus)
                            .redCard(eventListPresentationItemUi.redCards)
                            .clickAction(eventListPresentationItemUi.onClick),
                        if ((eventListPresentationItemUi.eventStatus == EventListPresentationData.EventStatusPresentation.LINE
                                || eventListPresentationItemUi.eventStatus == EventListPresentationData.EventStatusPresentation.ONLINE)
                            && !eventListPresentationItemUi.staticData.getAllOutcomesIsVisible
                        ) {
                            // Built only for LINE or ONLINE events whose getAllOutcomesIsVisible
                            // is false. The amount is the number of outcome groups. Market names
                            // fill from the first four groups, and getOrNull passes null for
                            // missing positions, so with two groups market3Name and market4Name
                            // get null.
                            EventListCarouselModel_()
                                .id("CAROUSEL_WIDGET_ID", index.toLong())
                                .amount(eventListPresentationItemUi.outcomeGroups.size)
                                .market1Name(eventListPresentationItemUi.outcomeGroups.getOrNull(0)?.groupName)
                                .market2Name(eventListPresentationItemUi.outcomeGroups.getOrNull(1)?.groupName)
                                .market3Name(eventListPresentationItemUi.outcomeGroups.getOrNull(2)?.groupName)
                                .market4Name(eventListPresentationItemUi.outcomeGroups.getOrNull(3)?.groupName)
                                .models(
                                    eventListPresentationItemUi.outcomeGroups.mapIndexed { eventItemIndex, outcomeGroup ->
                                        EpoxyModelGroup(
                                            R.layout.event_list_item_carousel_group,
                                            if (outcomeGroup.status == MarketStatus.ACTIVE.id) {
                                                // Active markets get one cell per outcome, with ids
                                                // scoped by event index and market index. Suspended
                                                // outcomes receive no touch callback. Each cell's
                                                // width splits the display width, less 40 dp, evenly
                                                // among the outcomes. For example, with displayWidth
                                                // 1080 at density 3, 40 dp gives 121 px, and (1080 -
                                                // 121) / 3 = 319.67 rounds to 320 px.
                                                outcomeGroup.outcomes.mapIndexed { outcomeIndex, outcome ->
                                                    OutcomeViewModel_()
                                                        .id("OutcomeView$index-$eventItemIndex", outcomeIndex.toLong())
                                                        .header(outcome.name)
                                                        .odd(outcome.newOdd)
                                                        .isSelected(outcome.outcomeStatus)
                                                        .amount(outcomeGroup.outcomes.size)
                                                        .modeOutcome(outcome.mode)
                                                        .onClick(outcome.clickData)
                                                        .onTouch(
                                                            if (outcome.outcomeStatus.status != EventListPresentationData.Outcome.OutcomeStatus.OutcomeStatus.OutcomeSuspended) onTouchOutcomeCallback else null
                                                        )
                                                        .onBind { _, view, _ ->
                                                            val width =
                                                                ((displayWidth - dpToPxEventList(40, context)).toFloat() / outcomeGroup.outcomes.size).roundToInt()
                                                            // The height is a fixed 40 dp through the same
                                                            // helper, for example 121 px at density 3.
                                                            val height = dpToPxEventList(40, context)
                                                            val lp = LinearLayout.LayoutParams(width, height)
                                                            // Only the first cell gets a 4 dp start margin.
                                                            if (outcomeIndex == 0) lp.setMarginStart(dpToPxEventList(4, context))
                                                            if (outcomeIndex == outcomeGroup.outcomes.size) lp.setMarginStart(dpToPxEventList(4, context))
                                                            // Fresh params are assigned on every bind, replacing
                                                            // whatever layout params the recycled view had.
                                                            view.layoutParams = lp
                                                        }
                                                }
                                            } else {
                                                // A market whose status is not ACTIVE shows a single
                                                // paused label instead of its outcomes. Its size is
                                                // built from the dpToPx factor: with displayWidth
                                                // 1080 and dpToPx 3, the label is 948 by 120 px.
                                                listOf(
                                                    PausedTextItemViewModel_()
                                                        .id("is_empty_todo$index", eventItemIndex.toLong())
                                                        .onBind { _, view, _ ->
                                                            val lp = LinearLayout.LayoutParams(
                                                                displayWidth - dpToPx * 44,
                                                                dpToPx * 40,
                                                            )
                                                            // The first market page gets an 8-unit start margin
                                                            // and later pages get 4, for example 24 and 12 px
                                                            // when dpToPx is 3.
                                                            if (eventItemIndex == 0) lp.setMarginStart(dpToPx * 8)
                                                            else lp.setMarginStart(dpToPx * 4)
                                                            view.layoutParams = lp
                                                        }
                                                )
                                            }
                                        )
                                            .id("carousel_GROUP_ID$index", eventItemIndex.toLong())
                                    }
                                )
                        } else null
                    )
                )
                    .id("HEADER_GROUP_ID", index.toLong())
                    .addTo(this)
            }
            // The bottom spacer goes last and is sized through paddingWithDp; a zero bottomPadding
            // adds nothing.
            if (bottomPadding != 0) {
                UniversalMarginViewItemModel_()
                    .id("bottom_margin")
                    .paddingWithDp(bottomPadding)
                    .addTo(this)
            }
        }
        is EventPresentationState.Loading ->
            LoaderItemViewModel_()
                .id("loaderItemView")
                .addTo(this)
        is EventPresentationState.Error ->
            if (isWrapHeightPlaceHolder) PlaceHolderModelWHModel_()
                .id("PLACEHOLDER_ERROR")
                .data(
                    PlaceHolderModel(
                        PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                        actionText = R.string.tryAgain,
                        action = { onClickErrorCallback?.invoke() }
                    )
                )
                .addTo(this)
            else PlaceHolderModelMHModel_()
                .id("PLACEHOLDER_ERROR")
                .data(
                    PlaceHolderModel(
                        PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                        actionText = R.string.tryAgain,
                        action = { onClickErrorCallback?.invoke() }
                    )
                )
                .addTo(this)
    }
}

/**
 * Multiplies by the screen density, adds 0.5, then rounds. For example, 8 dp at density 2.75 gives
 * 22.5, which rounds to 23 px.
 */
private fun dpToPxEventList(dp: Int, context: Context) =
    (dp * context.resources.displayMetrics.density + 0.5).roundToInt()
