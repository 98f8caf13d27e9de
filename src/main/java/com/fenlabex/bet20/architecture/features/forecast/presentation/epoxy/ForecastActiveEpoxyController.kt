/*
 * Builds the active forecast list from one OperationStatus: an error placeholder with a retry
 * action, a loader, or, on success, one of three layouts. The success layouts are the pending
 * forecast history item, an info item followed by the events, or an empty placeholder. Any success
 * layout can be followed by a bottom margin whose value is kept in currentBottomPadding.
 * onCouponVisibilityChange changes that value and sends the current data through setData again, so
 * Epoxy calls buildModels again. Screen width and the dp helper value are read from the Context
 * once, at construction, and are handed to the shared event list builder.
 */
package com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy

import android.content.Context

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.buildEventListModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.dpToPx
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItem
import com.fenlabex.bet20.architecture.core.view.epoxy.UniversalMarginViewItemModel_
import com.fenlabex.bet20.architecture.features.forecast.domain.models.ForecastHistoryDomainModel
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.ForecastHistoryItemViewModel_
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.ForecastInfoItemViewModel_
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.LoaderForecastActiveItemViewModel_
import com.fenlabex.bet20.architecture.features.forecast.presentation.epoxy.model.OutcomesStatusWithForecastStatus
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.bet20.architecture.features.forecast.utils.tryToGetEventList
import com.fenlabex.core.domain.OperationStatus

/**
 * Provides epoxy to RV
 */
class ForecastActiveEpoxyController(
    private val context: Context,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager,
    private val defaultBottomPadding: Int = 0,
    val errorClickBtn: () -> Unit
) : TypedEpoxyController<OperationStatus<ForecastPresentationModel>>() {

    /**
     * Read once when the controller is created, so later builds do not see a change in screen
     * width.
     */
    private val displayWidth = context.resources.displayMetrics.widthPixels
    private val dpToPx = 1.dpToPx(context)

    /**
     * Starts at defaultBottomPadding, is changed only by onCouponVisibilityChange and is read by
     * buildModels.
     */
    private var currentBottomPadding = defaultBottomPadding

    /**
     * Updates the bottom padding for the coupon visibility and rebuilds the models
     */
    fun onCouponVisibilityChange(couponVisible: Boolean, fastBetEnabled: Boolean) {
        // The branches are checked in order, so (couponVisible = true, fastBetEnabled = true)
        // picks the fast bet value, (true, false) picks the coupon value, and (false, either) goes
        // back to the default.
        currentBottomPadding = when {
            couponVisible && fastBetEnabled -> R.dimen.extraPaddingWithFastBet
            couponVisible -> R.dimen.extraPaddingWithCoupon
            else -> defaultBottomPadding
        }
        // A typed controller rebuilds only through setData, so the current data is set again; before
        // any data there is nothing to rebuild. Rebuilding can throw if called while a build is
        // already running; the exception is printed and the new padding is kept for the next build.
        try {
            currentData?.let { setData(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Epoxy calls this with the value last passed to setData. Each status adds its own models, and
     * only Success can add the bottom margin.
     */
    override fun buildModels(statusData: OperationStatus<ForecastPresentationModel>) {
        // Read once, so the margin added at the end uses the padding that was set when this build
        // began.
        val bottomPadding = currentBottomPadding

        when (statusData) {
            is OperationStatus.Error -> {
                // The retry action only calls errorClickBtn; any reload is up to the caller.
                PlaceHolderModelMHModel_()
                    .id("ERROR_ID")
                    .data(
                        PlaceHolderModel(
                            uiData = PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER,
                            actionText = R.string.tryAgain,
                            action = { errorClickBtn.invoke() })
                    )
                    .addTo(this)
            }

            is OperationStatus.Loading -> {
                // While loading, the loader is the only model, and no bottom margin is added.
                LoaderForecastActiveItemViewModel_()
                    .id("FORECAST_ACTIVE_LOADER_ID")
                    .addTo(this)
            }

            is OperationStatus.Success -> {
                // Only the first matching branch runs, so a pending history entry takes priority
                // over the event list. If no branch matches, no content is added. For example,
                // this happens when the user already has a forecast and there is no history model,
                // or when the event list is empty while forecastInfo is set.
                when {
                    // A history model alone is not enough: if isAuth() returns false, the check
                    // moves on to the later branches.
                    statusData.data.forecastHistoryDomainModel != null && userAlreadyLoggedInManager.isAuth() -> {
                        statusData.data.forecastHistoryDomainModel?.let { forecastHistoryItemWrapper ->
                            buildPendingForecast(
                                forecastHistoryItemWrapper
                            )
                        }
                    }

                    // All four conditions must hold: the event state is Success, there is no user
                    // forecast, forecastInfo is present, and the event list is neither null nor
                    // empty.
                    statusData.data.eventPresentationState is EventPresentationState.Success &&
                            statusData.data.forecastActive?.userForecast == null &&
                            statusData.data.forecastActive?.forecastInfo != null &&
                            !(statusData.data.eventPresentationState?.tryToGetEventList())
                            .isNullOrEmpty() -> {
                        // With no winning tiers, an 8 dp spacer takes the place of the info item; the
                        // "info" suffix keeps its id apart from the 84 dp gap below.
                        if (((statusData.data.forecastInfoDataDomain?.winningCount == null) || statusData.data.forecastInfoDataDomain?.winningCount?.isEmpty() == true) || statusData.data.forecastInfoDataDomain == null) {
                            UniversalMarginViewItemModel_().id(universalBottomMarginViewItemId + "info")
                                .size(UniversalMarginViewItem.ViewSize(0, 8))
                                .addTo(this)
                        } else {
                            // The info item receives the whole presentation model, not only
                            // forecastInfoDataDomain.
                            ForecastInfoItemViewModel_()
                                .id("FORECAST_INFO_ITEM_ID")
                                .forecastInfo(statusData.data)
                                .addTo(this)
                        }

                        // Adds the event rows between the info item or spacer above and the fixed
                        // gap below.
                        buildEventListModel(
                            statusData.data.eventPresentationState,
                            displayWidth,
                            dpToPx,
                            context,
                            null,
                            null,
                        )
                        // Fixed 84 dp gap after the events.
                        UniversalMarginViewItemModel_().id(universalBottomMarginViewItemId)
                            .size(UniversalMarginViewItem.ViewSize(0, 84))
                            .addTo(this)
                    }

                    // With no forecastInfo, the empty-forecast placeholder is shown instead of any
                    // events.
                    statusData.data.forecastActive?.forecastInfo == null -> {
                        PlaceHolderModelMHModel_()
                            .id("PLACEHOLDER_EMPTY")
                            .data(
                                PlaceHolderModel(uiData = PlaceHoldersUIData.FORECAST_ACTIVE_EMPTY_PLACEHOLDER)
                            )
                            .addTo(this)
                    }
                }

                // Runs after any success branch, including one that added nothing. With the
                // default padding of 0, no margin item is added.
                if (currentBottomPadding != 0) {
                    UniversalMarginViewItemModel_()
                        .id("bottom_margin")
                        .paddingWithDp(bottomPadding)
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Builds the pending forecast history item
     */
    private fun buildPendingForecast(
        forecastPendingItem: ForecastHistoryDomainModel
    ) {
        // This spacer shares its id with the 84 dp gap in the event branch. Both are in exclusive
        // branches of the same when, so they never appear in the same build.
        UniversalMarginViewItemModel_().id(universalBottomMarginViewItemId)
            .size(UniversalMarginViewItem.ViewSize(0, 16))
            .addTo(this)
        // outcomesNumber comes from outcomes.size, and the same outcomes list is paired with the
        // forecast status to build outcomesStatus.
        ForecastHistoryItemViewModel_()
            .id(FORECAST_HISTORY_ID)
            .idForecastHistory(forecastPendingItem.id)
            .time(forecastPendingItem.time)
            .status(forecastPendingItem.status)
            .sportIcons(forecastPendingItem.sportIcons)
            .outcomesNumber(forecastPendingItem.outcomes.size)
            .winningAmount(forecastPendingItem.winningAmount)
            .outcomesStatus(
                OutcomesStatusWithForecastStatus(
                    forecastPendingItem.outcomes,
                    forecastPendingItem.status
                )
            )
            .clickOpenForecast(null)
            .addTo(this)
    }
}
