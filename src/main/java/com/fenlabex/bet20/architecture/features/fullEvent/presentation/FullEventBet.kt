/*
 * One outcome cell in a market category: its name, market specifiers, visual status, touch and
 * click states, and the coupon request it carries. Only isBet and isShowLoadingAnimation are var,
 * so they alone can change without a copy. couponAddRequestData may be null.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

import com.fenlabex.network.model.response.coupon.CouponAddRequestData

data class FullEventBet(val name: String,
                        var isBet: Boolean = false,
                        val marketSpecifiers: String,
                        val rootBackground: FullEventOutcomeStatus,
                        val rootTouchListener: TouchListenerState,
                        val lightCoefWithAnimation: CoefWithAnimation,
                        val couponAddRequestData: CouponAddRequestData?,
                        val stateClickOnBet: ClickOnBet,
                        var isShowLoadingAnimation: Boolean,
                        val oldId: Long,
                        val columnsNeedInOneRow: Int?)
