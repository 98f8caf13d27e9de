/*
 * Bundles what one outright selection row needs: outcome identity, coupon request data,
 * background, touch and odds-animation state.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

import com.fenlabex.bet20.architecture.features.fullEvent.presentation.FullEventOutcomeStatus
import com.fenlabex.core.domain.enums.OutcomeType
import com.fenlabex.network.model.response.coupon.CouponAddRequestData

/**
 * isBet and isShowLoadingAnimation are var, so they can change in place, and as constructor
 * properties they still count in equals and hashCode.
 */
data class OutrightBetPresentationModel(
    val id: Long,
    val name: String,
    val type: OutcomeType,
    var isBet: Boolean = false,
    val marketSpecifiers: String? = null,
    val rootBackground: FullEventOutcomeStatus,
    val rootTouchListener: TouchListenerState,
    val lightOddsWithAnimation: OddsWithAnimation,
    val couponAddRequestData: CouponAddRequestData?,

    val stateClickOnBet: ClickOnBet,
    var isShowLoadingAnimation: Boolean
)
