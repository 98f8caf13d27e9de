/*
 * Converts league domain data into outright market presentation models, and refreshes coupon
 * selection on an already mapped success state. For each outcome, the main mapper fills the
 * file-level variables (valueText, touch, couponAddRequestData, lightCoefWithAnimation,
 * clickOnBet, background) through the set*Status helpers, then reads them into an
 * OutrightBetPresentationModel. Which helper runs depends on the master API status, the outcome
 * status and the market status. Markets are then ordered by marketsOrders and their bets sorted by
 * displayed odds text. Last, expand/collapse state is carried over from the previous market list
 * or defaulted. Because these variables are shared and never reset, a field that a branch does not
 * assign keeps whatever the previous outcome left there.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus
import com.fenlabex.bet20.architecture.features.fullLeague.domain.FullLeagueDomainModel
import com.fenlabex.bet20.architecture.features.fullLeague.domain.OutrightBetDomainModel
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.network.model.response.coupon.CouponAddRequestData

/**
 * oldFullLeagueMarkets only feeds makeShownMarkets so expanded markets stay expanded across
 * refreshes; animateMarkets and clearMarkets are handed unchanged to each market's ShownMarkets.
 */
internal fun FullLeagueDomainModel.mapToPresentation(
    oldFullLeagueMarkets: List<OutrightMarketPresentationModel>?,
    apiStatusIsEnabled: Boolean?,
    coupons: CouponDomainModel?,
    animateMarkets: (String) -> Unit,
    clearMarkets: () -> Unit,
    fastBetEnabled: Boolean,
    disabledStatusCode: Int?,
    oddFormat: OddsFormatType,
): FullLeaguePresentationModel {
    val markets = markets?.map { eventInfo ->
        OutrightMarketPresentationModel(
            id = eventInfo.marketId,
            bottomPadding = coupons?.bets?.isNotEmpty().run {
                // isNotEmpty() on a null bet list yields null, so padding is null unless the
                // coupon holds at least one bet; the fast-bet dimension wins over the coupon one
                // when both apply.
                if (this == true) if (fastBetEnabled) R.dimen.extraPaddingWithFastBet else R.dimen.extraPaddingWithCoupon else null
            },
            categoryTitle = eventInfo.categoryTitle,
            shownMarkets = ShownMarkets().copy(
                categoryTitle = eventInfo.categoryTitle,
                marketSpecifiers = eventInfo.marketSpecifiers,
                animateMarkets = animateMarkets,
                clearMarkets = clearMarkets,
            ),
            marketSpecifiers = eventInfo.marketSpecifiers,
            bets = eventInfo.bets?.map { outrightOutcome ->
                val betInfo = coupons?.bets?.firstOrNull {
                    // A coupon bet counts as this outcome only when all four keys match, with the
                    // league's outrightId standing in as the event id.
                    it.eventId == leagueStaticData.outrightId && it.marketId == eventInfo.marketId && it.specifiers == eventInfo.marketSpecifiers && it.outcomeId == outrightOutcome.id
                }
                val isBet = betInfo != null

                // Prices at or below 0.005, or null, count as no price: for example, 1.5 gives
                // USUAL with formatted text, while 0.0 gives " -- " and no touch or click.
                if (outrightOutcome.odds != null && (outrightOutcome.odds?.toDouble()
                        ?: 0.0) > 0.005
                ) {
                    background = FullEventOutcomeStatus.USUAL
                    valueText = oddsToString(outrightOutcome.odds, oddFormat)
                } else {
                    valueText = " -- "
                    touch = TouchListenerState.NULL
                    clickOnBet = ClickOnBet.NULL
                }

                //Если master status не активен, исход деактивируется
                if (apiStatusIsEnabled == true) {
                    // Outcome status takes precedence; market status is consulted only when the
                    // outcome itself is neither suspended nor deactivated.
                    when (outrightOutcome.active) {
                        MarketStatus.SUSPENDED.id -> {
                            setSuspendStatus(outrightOutcome, isBet, oddFormat)
                        }

                        MarketStatus.DEACTIVATED.id -> {
                            setDeactivetedStatus(isBet)
                        }

                        else -> {
                            // For a market status outside these three, the outcome is left
                            // untouchable with no coupon request.
                            when (eventInfo.status) {
                                MarketStatus.ACTIVE.id -> {
                                    setActiveStatus(
                                        outrightOutcome,
                                        eventInfo.marketId,
                                        leagueStaticData.outrightId,
                                        eventInfo.marketSpecifiers,
                                        isBet,
                                        leagueStaticData.eventType,
                                        disabledStatusCode,
                                        oddFormat
                                    )
                                }

                                MarketStatus.SUSPENDED.id -> {
                                    setSuspendStatus(outrightOutcome, isBet, oddFormat)
                                }

                                MarketStatus.DEACTIVATED.id -> {
                                    setDeactivetedStatus(isBet)
                                }

                                else -> {
                                    touch = TouchListenerState.NULL
                                    clickOnBet = ClickOnBet.NULL
                                    couponAddRequestData = null
                                }
                            }
                        }
                    }
                } else {
                    setDeactivetedStatus(isBet)
                }

                // The coef is replaced by valueText, so only the animation state comes from
                // lightCoefWithAnimation, which only setActiveStatus assigns.
                OutrightBetPresentationModel(
                    id = outrightOutcome.id,
                    name = outrightOutcome.name,
                    type = outrightOutcome.type,
                    isBet = isBet,
                    isShowLoadingAnimation = false,
                    marketSpecifiers = eventInfo.marketSpecifiers,
                    rootBackground = background,
                    rootTouchListener = touch,
                    lightOddsWithAnimation = lightCoefWithAnimation.copy(coef = valueText),
                    couponAddRequestData = couponAddRequestData,
                    stateClickOnBet = clickOnBet,
                )
            },
        )
    }

    val outrightMarketsWithSortedMarkets = if (marketsOrders.isNotEmpty()) {
        // Ids missing from marketsOrders get index -1 and sort first; the sort is stable. Example:
        // orders [7, 3] with market ids 3, 9, 7 gives 9, 7, 3.
        markets?.sortedBy { marketsOrders.indexOf(it.id) } ?: emptyList()
    } else {
        markets.orEmpty()
    }

    // If any bet's text does not parse as a float (" -- ", "", or a non-decimal odds format), the
    // whole market is sorted as text; otherwise it is sorted numerically. Numeric order puts "2.5"
    // before "10.0", while text order would reverse them.
    val sortedFullLeagueMarkets = outrightMarketsWithSortedMarkets.map { market ->
        val itShouldBeSortedByName =
            ((market.bets?.filter { it.lightOddsWithAnimation.coef.toFloatOrNull() == null })?.size
                ?: 0) > 0

        market.copy(
            bets = if (itShouldBeSortedByName) market.bets?.sortedBy { it.lightOddsWithAnimation.coef }
            else market.bets?.sortedBy { it.lightOddsWithAnimation.coef.toFloat() },
        )
    }

    // Works by mutating each model's shownMarkets in place, so it must run before the list is
    // returned.
    makeShownMarkets(sortedFullLeagueMarkets, oldFullLeagueMarkets)

    return FullLeaguePresentationModel(
        leagueStaticData = LeagueStaticData(
            leagueName = leagueStaticData.leagueName,
            sportImage = leagueStaticData.sportImage,
            backgroundImage = leagueStaticData.backgroundImage,
            dateDiapason = leagueStaticData.dateDiapason,
            outrightId = leagueStaticData.outrightId,
        ),
        markets = sortedFullLeagueMarkets
    )
}

/**
 * Used when only the coupon changes: it recomputes padding, isBet and background from the stored
 * backgrounds, without reapplying market or outcome statuses or odds.
 */
internal fun OutrightDataState.Success.mapToPresentation(
    coupons: CouponDomainModel?,
    fastBetEnabled: Boolean,
): OutrightDataState.Success {
    val markets = markets.map { eventInfo ->
        eventInfo.copy(
            bottomPadding = coupons?.bets?.isNotEmpty().run {
                if (this == true) if (fastBetEnabled) R.dimen.extraPaddingWithFastBet else R.dimen.extraPaddingWithCoupon else null
            },
            bets = eventInfo.bets?.map { outcome ->
                val betInfo = coupons?.bets?.firstOrNull {
                    // Same four-key match as the full mapper, but here the market key is the
                    // presentation model's id.
                    it.eventId == leagueStaticData.outrightId && it.marketId == eventInfo.id && it.specifiers == eventInfo.marketSpecifiers && it.outcomeId == outcome.id
                }
                val isBet = betInfo != null

                outcome.copy(
                    isBet = isBet,
                    rootBackground = when (outcome.rootBackground) {
                        // Blocked outcomes stay blocked: a selected one becomes BLUR_SELECTED, and
                        // an unselected BLUR_SELECTED one falls back to SUSPENDED even if it had
                        // been deactivated. Any other background becomes SELECTED or USUAL from
                        // isBet alone.
                        FullEventOutcomeStatus.SUSPENDED, FullEventOutcomeStatus.DEACTIVATED, FullEventOutcomeStatus.BLUR_SELECTED ->
                            if (isBet) FullEventOutcomeStatus.BLUR_SELECTED
                            else if (outcome.rootBackground == FullEventOutcomeStatus.BLUR_SELECTED) FullEventOutcomeStatus.SUSPENDED
                            else outcome.rootBackground
                        else -> if(!isBet) FullEventOutcomeStatus.USUAL else FullEventOutcomeStatus.SELECTED
                    },
                    isShowLoadingAnimation = false
                )
            }
        )
    }
    return OutrightDataState.Success(markets = markets, leagueStaticData = leagueStaticData)
}

//Состояние текущего исхода, заполняется функциями set*Status
private var valueText: String = ""
/**
 * These initial values matter only for the first outcome mapped in the process lifetime; later
 * outcomes start from the previous outcome's values.
 */
private var touch: TouchListenerState = TouchListenerState.TOUCH
private var couponAddRequestData: CouponAddRequestData? = null
private var lightCoefWithAnimation: OddsWithAnimation = OddsWithAnimation()
private var clickOnBet = ClickOnBet.NULL
private var background = FullEventOutcomeStatus.USUAL

private fun setActiveStatus(
    outrightOutcome: OutrightBetDomainModel,
    marketId: Long,
    outrightId: Long,
    marketSpecifiers: String?,
    isBet: Boolean,
    eventType: Int,
    disabledStatusCode: Int?,
    oddFormat: OddsFormatType,
) {
    valueText = oddsToString(outrightOutcome.odds, oddFormat)
    // A price change is highlighted only for unselected outcomes: diff true gives GREEN, false
    // gives RED, and null gives no highlight.
    lightCoefWithAnimation = if (outrightOutcome.diff != null && !isBet) {
        if (outrightOutcome.diff!!) {
            OddsWithAnimation(valueText, LightAnimationState.GREEN)
        } else {
            OddsWithAnimation(valueText, LightAnimationState.RED)
        }
    } else OddsWithAnimation(valueText, LightAnimationState.NULL)

    // Clearing diff on the domain model means the next mapping of the same object shows no
    // highlight unless diff is set again.
    outrightOutcome.diff = null
    if (outrightOutcome.odds != null && (outrightOutcome.odds?.toDouble() ?: 0.0) > 0.005) {
        touch = TouchListenerState.TOUCH
        when {
            // Codes 4 and 2 keep the outcome touchable but route clicks to SUSPEND or COOLING_OFF
            // with no coupon request; background is left as the USUAL set earlier, even for a
            // selected outcome.
            disabledStatusCode == 4 -> {
                couponAddRequestData = null
                clickOnBet = ClickOnBet.SUSPEND
            }

            disabledStatusCode == 2 -> {
                couponAddRequestData = null
                clickOnBet = ClickOnBet.COOLING_OFF
            }

            else -> {
                background = if(!isBet) FullEventOutcomeStatus.USUAL else FullEventOutcomeStatus.SELECTED
                // Only this branch builds a request, so the outcome can be added to the coupon
                // only when the market is active, the price is above 0.005 and no disabled code
                // applies.
                couponAddRequestData = CouponAddRequestData(
                    eventId = outrightId,
                    marketId = marketId,
                    outcomeId = outrightOutcome.id,
                    specifiers = marketSpecifiers.orEmpty(),
                    outcomeType = outrightOutcome.type.id,
                    eventType = eventType
                )
                clickOnBet = ClickOnBet.CLICK_BET
            }
        }

    } else {
        // Null odds make the outcome untouchable with empty text, overriding the " -- "
        // placeholder; a zero price keeps the placeholder.
        clickOnBet = ClickOnBet.NULL
        valueText = if (outrightOutcome.odds == null) "" else " -- "
        background = FullEventOutcomeStatus.USUAL
        touch = TouchListenerState.NULL
    }
}

/**
 * Keeps the formatted price visible but greys it (blurred if selected) and disables touch and
 * clicks.
 */
private fun setSuspendStatus(outcome: OutrightBetDomainModel, isBet: Boolean, oddFormat: OddsFormatType) {
    valueText = oddsToString(outcome.odds,oddFormat)
    background = if (isBet) FullEventOutcomeStatus.BLUR_SELECTED
    else FullEventOutcomeStatus.SUSPENDED
    touch = TouchListenerState.NULL
    clickOnBet = ClickOnBet.NULL
}

/**
 * Uses "--" without spaces, unlike the " -- " no-price placeholder, and drops the price entirely.
 */
private fun setDeactivetedStatus(isBet: Boolean) {
    valueText = "--"
    background =
        if (isBet) FullEventOutcomeStatus.BLUR_SELECTED else FullEventOutcomeStatus.DEACTIVATED
    touch = TouchListenerState.NULL
    clickOnBet = ClickOnBet.NULL
}

/**
 * A previous market is matched on id, category title and specifiers together, and only its
 * expanded flag and icon are copied over.
 */
private fun makeShownMarkets(
    outrightMarkets: List<OutrightMarketPresentationModel>?,
    oldFullLeaguePresentationModel: List<OutrightMarketPresentationModel>?,
) {
    outrightMarkets?.forEachIndexed { i, presentationModel ->
        val previousMarket = oldFullLeaguePresentationModel?.find { marketOld ->
            (marketOld.id == presentationModel.id) && (marketOld.categoryTitle == presentationModel.categoryTitle) &&
                    (marketOld.marketSpecifiers == presentationModel.marketSpecifiers)
        }
        if (previousMarket != null) {
            presentationModel.shownMarkets = presentationModel.shownMarkets.copy(
                isMarketsShown = previousMarket.shownMarkets.isMarketsShown,
                image = previousMarket.shownMarkets.image
            )
        } else {
            // Markets with no previous match are expanded with the cross icon when among the first
            // five in sorted order; for example, a new market at index 5 (the sixth) starts
            // collapsed with the plus icon.
            if (i < 5) {
                presentationModel.shownMarkets =
                    presentationModel.shownMarkets.copy(isMarketsShown = true, image = R.drawable.ic_cross_full_event)
            } else {
                presentationModel.shownMarkets = presentationModel.shownMarkets.copy(
                    isMarketsShown = false,
                    image = R.drawable.ic_plus_full_event
                )
            }
        }
    }
}
