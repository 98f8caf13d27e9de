/*
 * Converts a full-event domain model into the presentation model for the event screen. It merges
 * regular and tipped markets, sorts each market's outcomes by specifier value, and builds one bet
 * cell per outcome. It then groups the market categories under tabs and carries each category's
 * expanded state over from the previous model. Each cell is assembled from file-level mutable
 * fields that the status helpers overwrite and the outcome loop reads when it creates the
 * FullEventBet, so the helpers must run first and calls must not interleave. The function also
 * writes back into its input: outcome.isBet is updated and a lone others group can replace
 * model.groups.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventMarket
import com.fenlabex.bet20.architecture.features.fullEvent.data.FullEventOutcome
import com.fenlabex.bet20.architecture.features.fullEvent.domain.FullEventDomainModel
import com.fenlabex.bet20.architecture.features.fullEvent.utils.getOthersGroupTranslatedName
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.marketUtils.getRightValue
import com.fenlabex.bet20.architecture.features.market.marketUtils.outcomeColumnSpan2
import com.fenlabex.bet20.architecture.features.market.marketUtils.outcomeColumnSpan3
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.utils.oddsToString
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.events.EventStatus

/**
 * Working state for the outcome being mapped. A field that a branch does not assign keeps the
 * value left by the previous outcome, or by an earlier call, because nothing resets these between
 * outcomes.
 */
private var couponAddRequestData = null as CouponAddRequestData?
private var valueText = ""
private var rootTouch = TouchListenerState.TOUCH
private var lightCoefWithAnimation = CoefWithAnimation("--", LightAnimationState.NULL)
private var clickOnBet = ClickOnBet.NULL
private var rootBackground = FullEventOutcomeStatus.USUAL

fun mapToPresentation(
    model: FullEventDomainModel?,
    oldModel: FullEventPresentationModel?,
    apiStatusIsEnabled: Boolean?,
    coupons: CouponDomainModel?,
    resourceProvider: ResourceProvider,
    appTranslationsManager: AppTranslationsManager,
    animateMarkets: (String, String) -> Unit,
    clearMarkets: () -> Unit,
    fastBetEnabled: Boolean,
    disabledStatusCode: Int?,
    oddFormat: OddsFormatType,
): FullEventPresentationModel {
    // True only when a markets list exists and none of its markets is ACTIVE, so an empty list
    // also gives true. A null model or a null markets list gives false.
    val isAllMarketsEmpty = model?.markets?.none { it.status == MarketStatus.ACTIVE.id } == true

    // Tipped markets are appended after the regular ones. Both paths sort outcomes by specifier
    // before any bet cells are built.
    val marketsWithTipAndDefaultTypeMarkets = if (model?.marketsWithTip.isNullOrEmpty()) {
        model?.markets?.sortOutcomesInMarkets()
    } else {
        (model?.markets?.plus(model.marketsWithTip))?.sortOutcomesInMarkets()
    }

    // Each market becomes one category, and each outcome becomes one bet cell built from the
    // shared fields.
    val betsOnGroupResult = marketsWithTipAndDefaultTypeMarkets?.map { market ->
        val bets = market.outcomes?.map { outcome ->
            rootBackground = if (outcome.isBet) {
                FullEventOutcomeStatus.SELECTED
            } else {
                FullEventOutcomeStatus.USUAL
            }

            val odds = outcome.odds
            // Only odds above 0.005 count as a price. For example, 0.004, 0 or null shows " -- "
            // and clears touch and click.
            if (odds != null && odds > 0.005) {
                rootBackground = FullEventOutcomeStatus.USUAL
                valueText = oddsToString(outcome.odds, oddFormat)
            } else {
                valueText = " -- "
                rootTouch = TouchListenerState.NULL
                clickOnBet = ClickOnBet.NULL
            }

            // When the API status is not true, every outcome is shown as deactivated whatever its
            // market status is.
            if (apiStatusIsEnabled == true) {
                // An outcome counts as placed when a coupon bet matches its event id, market id,
                // outcome id and specifiers. An empty specifier matches a missing one.
                val checkForCheckedElement = coupons?.bets?.find { bet ->
                    model?.event?.id == bet.eventId && bet.marketId == market.id && bet.outcomeId == outcome.id && bet.specifiers.isSpecifierEqualsTo(
                        outcome.marketSpecifiers
                    )
                }
                // Writes the coupon result into the domain outcome itself, so the model passed in
                // is changed.
                outcome.isBet = checkForCheckedElement != null
                // A stopped event or an inactive outcome locks the cell before the market status
                // is checked.
                if (model?.event?.status == EventStatus.STOPPED || outcome.active == 0) {
                    rootBackground = FullEventOutcomeStatus.STOPPED
                    rootTouch = TouchListenerState.NULL
                    clickOnBet = ClickOnBet.NULL
                } else {
                    rootBackground = if (outcome.isBet) {
                        FullEventOutcomeStatus.SELECTED
                    } else {
                        FullEventOutcomeStatus.USUAL
                    }
                    when (market.status) {
                        MarketStatus.ACTIVE.id -> {
                            // Null odds still enter setActiveStatus, which has its own null
                            // branch. Odds of 0.005 or less skip it and keep the " -- " state set
                            // above.
                            if (odds == null || odds > 0.005) outcome.run {
                                setActiveStatus(
                                    marketId = market.id,
                                    eventId = model?.event?.id ?: 0,
                                    outcomeSpecifiers = outcome.marketSpecifiers,
                                    disabledStatusCode = disabledStatusCode,
                                    oddFormat = oddFormat,
                                    oldModel = oldModel,
                                )
                            }
                        }

                        MarketStatus.SUSPENDED.id -> {
                            // Keeps the formatted odds visible but marks the cell suspended and
                            // not clickable.
                            outcome.setSuspendStatus(oddFormat)
                        }

                        MarketStatus.DEACTIVATED.id -> {
                            setDeactivetedStatus()
                        }

                        else -> {
                            // For an unknown market status, touch and click are disabled and no
                            // coupon request is attached. The background keeps its current value.
                            rootTouch = TouchListenerState.NULL
                            clickOnBet = ClickOnBet.NULL
                            couponAddRequestData = null
                        }
                    }
                }
                // Recomputed after the status handlers, so a selected outcome shows SELECTED only
                // where no suspended, deactivated or stopped state was set.
                rootBackground = if (outcome.isBet && rootBackground == FullEventOutcomeStatus.USUAL) {
                    FullEventOutcomeStatus.SELECTED
                } else {
                    rootBackground
                }
            } else {
                // Sets "--" text, a deactivated background and disabled touch and click for this
                // outcome.
                setDeactivetedStatus()
            }

            // The coefficient text always comes from valueText. The animation state is whatever
            // setActiveStatus last stored, and it may belong to an earlier outcome.
            FullEventBet(
                name = outcome.displayName,
                isBet = outcome.isBet,
                marketSpecifiers = (outcome.marketSpecifiers ?: ""),
                rootBackground = rootBackground,
                rootTouchListener = rootTouch,
                lightCoefWithAnimation = lightCoefWithAnimation.copy(coef = valueText),
                couponAddRequestData = couponAddRequestData,
                stateClickOnBet = clickOnBet,
                isShowLoadingAnimation = false,
                oldId = outcome.id,
                columnsNeedInOneRow = null,
            )
        }

        // A single bet always gets one column; a missing outcome list counts as zero outcomes.
        val columnsForInnerGrid =
            if (bets?.size == 1) 1 else setColumnsForGrid(market.outcomes?.size ?: 0, market.id)

        // The category keeps the market id and title so makeShownMarkets can find the same
        // category in the previous model.
        FullEventBetsOneCategory(
            groupName = market.groupName ?: "",
            oldMarketId = market.id,
            categoryTitle = market.displayName ?: "",
            columns = columnsForInnerGrid,
            shownMarkets = ShownMarkets(
                isMarketsShown = false,
                isNeedAnimation = false,
                image = R.drawable.ic_plus_full_event,
                groupName = market.groupName,
                categoryTitle = market.displayName,
                tabName = "",
                animateMarkets = animateMarkets,
                clearMarkets = clearMarkets
            ),
            tip = Tip(tipText = market.subText, true),
            bets = calculateColumnsInOneRowForBets(
                marketSpecifiers = market.specifiers,
                defaultColumnsForMarket = columnsForInnerGrid,
                bets = bets
            )
        )
    }

    // Extra bottom padding is added only when the coupon holds bets. The fast-bet dimension takes
    // priority over the coupon one.
    val fastBetEnabledSuffix =
        if (coupons?.bets.isNullOrEmpty()) null
        else {
            if (fastBetEnabled) R.dimen.extraPaddingWithFastBet
            else R.dimen.extraPaddingWithCoupon
        }

    val sortedBetsOnGroupResult = mutableListOf<BetsOneGroup>()
    // Tabs follow the order of model.groups, and the "All" label is skipped. A group whose name
    // matches no category is still added, with an empty category list.
    model?.groups?.forEach { groupName ->
        if (groupName != resourceProvider.getString(R.string.betStatusAll)) {
            betsOnGroupResult?.filter { it.groupName == groupName }?.let { groups ->
                sortedBetsOnGroupResult.add(
                    BetsOneGroup(
                        groupName = groupName,
                        bottomPadding = fastBetEnabledSuffix,
                        betsOneCategory = groups
                    )
                )
            }
        }
    }

    // The others group is looked up by its translated name, so the check depends on the current
    // translations.
    val othersGroup =
        sortedBetsOnGroupResult.find { it.groupName == getOthersGroupTranslatedName(appTranslationsManager) }
    // When the others group is the only group, it is shown as the "All" tab instead. Both the tab
    // and model.groups are renamed.
    if (model?.groups?.size == 1 && model.groups!![0] == getOthersGroupTranslatedName(
            appTranslationsManager
        ) && othersGroup != null
    ) {
        sortedBetsOnGroupResult[sortedBetsOnGroupResult.indexOf(othersGroup)] =
            sortedBetsOnGroupResult[sortedBetsOnGroupResult.indexOf(othersGroup)].copy(
                groupName = resourceProvider.getString(R.string.betStatusAll)
            )
        model.groups = listOf(resourceProvider.getString(R.string.betStatusAll))
    }

    // Copies each group's name into its categories' shownMarkets.tabName.
    val updatedBetsOnGroupResult = sortedBetsOnGroupResult.insertTabNameIntoModel()

    // Changes the shownMarkets of the categories in place rather than returning a new list.
    updatedBetsOnGroupResult.makeShownMarkets(
        oldModel = oldModel,
        resourceProvider = resourceProvider,
        appTranslationsManager = appTranslationsManager
    )

    // The all-markets-inactive flag is exposed as isMarketSuspended. A missing broadcast link
    // becomes an empty string.
    return FullEventPresentationModel(
        groups = model?.groups,
        generalFields = GeneralFields(
            event = model?.event,
            relations = model?.relations,
            attributes = model?.attributes,
            status = model?.status,
            redCards = model?.redCards
        ),
        isMarketSuspended = isAllMarketsEmpty,
        betsOneGroup = updatedBetsOnGroupResult,
        broadCastLink = model?.broadcastLink ?: "",
    )
}

/**
 * For two-column markets with specifiers, sets each bet's column count:
 * 2 when exactly two bets share its specifier, otherwise 1.
 * */
private fun calculateColumnsInOneRowForBets(
    marketSpecifiers: String?,
    defaultColumnsForMarket: Int,
    bets: List<FullEventBet>?,
): List<FullEventBet>? {
    // Bets are returned unchanged unless the market has specifiers and the grid uses exactly two
    // columns.
    if (marketSpecifiers.isNullOrEmpty() || defaultColumnsForMarket != 2) return bets

    // Example: specifiers "a", "a", "b" give row widths 2, 2, 1. Three bets sharing one specifier
    // each get 1.
    val groupedBets = bets?.groupBy { it.marketSpecifiers }
    return bets?.map { it.copy(columnsNeedInOneRow = if (groupedBets?.get(it.marketSpecifiers)?.size == 2) 2 else 1) }
}

/**
 * Returns new group and category copies. Only tabName inside shownMarkets changes.
 */
private fun List<BetsOneGroup>.insertTabNameIntoModel(): List<BetsOneGroup> {
    return this.map { betsOnGroup ->
        betsOnGroup.copy(
            betsOneCategory = betsOnGroup.betsOneCategory.map { category ->
                category.copy(shownMarkets = category.shownMarkets.copy(tabName = betsOnGroup.groupName))
            })
    }
}

/**
 * Fills the shared fields for an outcome of an ACTIVE market. The click action depends on
 * disabledStatusCode and on whether odds exist.
 */
private fun FullEventOutcome.setActiveStatus(
    marketId: Long,
    eventId: Long,
    outcomeSpecifiers: String?,
    disabledStatusCode: Int?,
    oddFormat: OddsFormatType,
    oldModel: FullEventPresentationModel?,
) {
    // valueText is set before the animation is chosen because getLightCoefWithAnimation compares
    // the previous text with it.
    valueText = oddsToString(odds, oddFormat)
    // The previous coefficient is looked up by outcome id and specifiers in the old presentation
    // model.
    lightCoefWithAnimation = getLightCoefWithAnimation(
        outcome = this,
        oldOdds = findOddsByIdAndSpecifiers(
            oldModel = oldModel,
            outcomeId = id,
            outcomeSpecifiers = marketSpecifiers
        )
    )
    if (this.odds != null) {
        rootTouch = TouchListenerState.TOUCH
        // Code 4 maps to SUSPEND and code 2 to COOLING_OFF. In both cases the cell stays touchable
        // but no coupon request is attached.
        if (disabledStatusCode == 4) {
            couponAddRequestData = null
            clickOnBet = ClickOnBet.SUSPEND
        } else if (disabledStatusCode == 2) {
            couponAddRequestData = null
            clickOnBet = ClickOnBet.COOLING_OFF
        } else {
            // A placed outcome keeps its SELECTED background, while others reset to USUAL.
            if (!this.isBet) rootBackground = FullEventOutcomeStatus.USUAL
            // The request carries the event, market and outcome ids, the specifiers (empty when
            // missing) and the outcome type.
            couponAddRequestData = CouponAddRequestData(
                eventId = eventId,
                marketId = marketId,
                outcomeId = this.id,
                specifiers = (outcomeSpecifiers ?: ""),
                outcomeType = type
            )
            clickOnBet = ClickOnBet.CLICK_BET
        }
    } else {
        // Without odds, the cell shows empty text and takes no input. This path is reached only
        // when odds are null.
        clickOnBet = ClickOnBet.NULL
        valueText = ""
        rootBackground = FullEventOutcomeStatus.USUAL
        rootTouch = TouchListenerState.NULL
    }
}

/**
 * Returns the coefficient text of the first old bet with the same outcome id and specifiers,
 * searching groups and categories in order. It returns null if there is none.
 */
private fun findOddsByIdAndSpecifiers(
    oldModel: FullEventPresentationModel?,
    outcomeId: Long,
    outcomeSpecifiers: String?,
): String? {
    oldModel?.betsOneGroup?.forEach { group ->
        group.betsOneCategory?.forEach { oneCategory ->
            oneCategory.bets?.find { bet ->
                bet.oldId == outcomeId && bet.marketSpecifiers.isSpecifierEqualsTo(
                    outcomeSpecifiers
                )
            }?.run {
                lightCoefWithAnimation?.coef?.let {
                    return it
                }
            }
        }
    }
    return null
}

/**
 * Example: an old value of "1.85", a new valueText of "1.90" and diff true give GREEN. With diff
 * false it gives RED, and with diff null it gives NULL.
 */
private fun getLightCoefWithAnimation(outcome: FullEventOutcome, oldOdds: String?): CoefWithAnimation {
    val coefDiff = outcome.diff
    // A placed outcome, or one with no old value, never animates.
    return if (outcome.isBet || oldOdds == null) {
        CoefWithAnimation(valueText, LightAnimationState.NULL)
    } else {
        if (oldOdds == valueText) CoefWithAnimation(valueText, LightAnimationState.NULL)
        else if (coefDiff != null) {
            if (coefDiff) CoefWithAnimation(valueText, LightAnimationState.GREEN)
            else CoefWithAnimation(valueText, LightAnimationState.RED)
        } else {
            CoefWithAnimation(valueText, LightAnimationState.NULL)
        }
    }
}

/**
 * The odds stay visible because only the background, touch and click change.
 */
private fun FullEventOutcome.setSuspendStatus(oddFormat: OddsFormatType) {
    valueText = oddsToString(odds, oddFormat)
    rootBackground = FullEventOutcomeStatus.SUSPENDED
    rootTouch = TouchListenerState.NULL
    clickOnBet = ClickOnBet.NULL
}

/**
 * Deactivated cells always show "--", unlike the " -- " used for missing odds.
 */
private fun setDeactivetedStatus() {
    valueText = "--"
    rootBackground = FullEventOutcomeStatus.DEACTIVATED
    rootTouch = TouchListenerState.NULL
    clickOnBet = ClickOnBet.NULL
}

/**
 * Markets listed in outcomeColumnSpan3 use 3 columns when they have more than two outcomes,
 * otherwise 2. Markets in outcomeColumnSpan2 use 2, and all others use 1.
 */
private fun setColumnsForGrid(marketOutcomesSize: Int, marketId: Long): Int {
    return if (outcomeColumnSpan3.contains(marketId)) {
        if (marketOutcomesSize > 2) 3 else 2
    } else if (outcomeColumnSpan2.contains(marketId)) {
        2
    } else {
        1
    }
}

/**
 * Outcomes are sorted by the value getRightValue takes from each outcome's specifiers. Markets
 * without specifiers keep their order.
 */
private fun List<FullEventMarket>.sortOutcomesInMarkets() = this.map { market ->
    val outcomes =  if (!market.specifiers.isNullOrEmpty()) {
        // A numeric sort is used only when every value parses as a float. Example: "2.5" and
        // "10.5" sort numerically as 2.5 then 10.5, but as strings "10.5" comes first.
        if (market.outcomes?.filter { getRightValue(exp = it.marketSpecifiers).toFloatOrNull() == null }?.size == 0) {
            market.outcomes?.sortedBy { getRightValue(exp = it.marketSpecifiers).toFloat() }
        } else {
            market.outcomes?.sortedBy { getRightValue(exp = it.marketSpecifiers) }
        }
    } else market.outcomes

    market.copy(outcomes = outcomes)
}

/**
 * A category found in the previous model keeps its expanded flag and icon.
 */
private fun List<BetsOneGroup>.makeShownMarkets(
    oldModel: FullEventPresentationModel?,
    resourceProvider: ResourceProvider,
    appTranslationsManager: AppTranslationsManager
) {
    this.forEach { betsOnGroup ->
        betsOnGroup.betsOneCategory.forEachIndexed { index, betsOneCategory ->
            val oldGroup = oldModel?.betsOneGroup?.find { it.groupName == betsOnGroup.groupName }
            val oldCategory = oldGroup?.betsOneCategory?.find {
                it.categoryTitle == betsOneCategory.categoryTitle &&
                it.oldMarketId == betsOneCategory.oldMarketId &&
                it.groupName == betsOneCategory.groupName
            }

            val groupName = betsOnGroup.groupName

            // New categories in the "All" and others tabs always start collapsed with the plus
            // icon.
            if (groupName == resourceProvider.getString(R.string.betStatusAll) ||
                groupName == getOthersGroupTranslatedName(appTranslationsManager)
            ) {
                if (oldCategory != null) {
                    betsOneCategory.shownMarkets = betsOneCategory.shownMarkets.copy(
                        isMarketsShown = oldCategory.shownMarkets.isMarketsShown,
                        image = oldCategory.shownMarkets.image
                    )
                } else {
                    betsOneCategory.shownMarkets = betsOneCategory.shownMarkets.copy(
                        isMarketsShown = false,
                        image = R.drawable.ic_plus_full_event
                    )
                }
            } else {
                if (oldCategory != null) {
                    betsOneCategory.shownMarkets = betsOneCategory.shownMarkets.copy(
                        isMarketsShown = oldCategory.shownMarkets.isMarketsShown,
                        image = oldCategory.shownMarkets.image
                    )
                } else if (index < 5) {
                    betsOneCategory.shownMarkets = betsOneCategory.shownMarkets.copy(
                        isMarketsShown = true,
                        image = R.drawable.ic_cross_full_event
                    )
                } else {
                    betsOneCategory.shownMarkets = betsOneCategory.shownMarkets.copy(
                        isMarketsShown = false,
                        image = R.drawable.ic_plus_full_event
                    )
                }
            }
        }
    }
}

/**
 * True when both strings are equal, or when the receiver is empty and the argument is null or
 * empty.
 */
private fun String.isSpecifierEqualsTo(specifier: String?): Boolean {
    return if (this == specifier) return true
    // An empty specifier also matches a missing one
    else if (this.isEmpty() && specifier.isNullOrEmpty()) true
    else false
}
