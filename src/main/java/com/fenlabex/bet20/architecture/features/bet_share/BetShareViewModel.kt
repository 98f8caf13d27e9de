/*
 * Turns share-screen events into one-shot effects: copy a share code, share a link, close, or
 * enter a code. Init stores a BetShareConfig in state, and copy and share both raise a progress
 * flag, fetch a CouponShareLink on the IO dispatcher, then clear the flag and emit an effect. The
 * config variant picks the use case: MyBets sends its bet id, while other variants send bets from
 * the current coupon. Init must come before copy or share, otherwise getShareLink throws and an
 * error effect follows.
 */
package com.fenlabex.bet20.architecture.features.bet_share

import com.fenlabex.bet20.architecture.features.bet_share.BetShareContract.Effect
import com.fenlabex.bet20.architecture.features.bet_share.BetShareContract.Event
import com.fenlabex.bet20.architecture.features.bet_share.BetShareContract.State
import com.fenlabex.bet20.architecture.features.bet_share.domain.model.BetShareConfig
import com.fenlabex.bet20.architecture.features.bet_share.domain.usecase.MyBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.CouponBetShareLinkUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core_ui.presentation.BaseViewModel
import com.fenlabex.network.model.response.coupon.CouponShareLink
import com.fenlabex.network.retrofit.ApiResult
import timber.log.Timber

class BetShareViewModel(
    private val myBetShareLinkUseCase: MyBetShareLinkUseCase,
    private val couponBetShareLinkUseCase: CouponBetShareLinkUseCase,
    private val couponUseCase: CouponUseCase,
    private val dispatchers: AppDispatchers,
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.Init -> {
                // Init only stores the config; no fetch happens until CopyCode or ShareLink
                // arrives.
                setState { copy(betShareConfig = event.betShareConfig) }
            }

            is Event.CopyCode -> handleCopyOrShareClicked(isCopy = true)
            is Event.ShareLink -> handleCopyOrShareClicked(isCopy = false)
            is Event.Close -> setEffect { Effect.Close }
            is Event.EnterCode -> setEffect { Effect.EnterCode }
        }
    }

    /**
     * Both events run the same fetch, and isCopy only picks which field of the result becomes the
     * effect.
     */
    private fun handleCopyOrShareClicked(isCopy: Boolean = true) {
        setState { copy(isProgress = true) }
        io(dispatchers.io) {
            // runCatching sends thrown exceptions (missing config, no coupon, unmatched bet) to
            // onFailure, apart from ApiResult.Error, which carries the server's message.
            runCatching { getShareLink() }
                .onSuccess { result ->
                    setState { copy(isProgress = false) }
                    when (result) {
                        is ApiResult.Success -> {
                            setEffect {
                                // Copy emits the result's code, and share emits its link.
                                if (isCopy) Effect.CopyCode(code = result.value.code)
                                else Effect.ShareLink(link = result.value.link)
                            }
                        }

                        is ApiResult.Error -> setEffect { Effect.Error(result.message) }
                    }
                }
                .onFailure { e ->
                    Timber.e(e)
                    // Progress is cleared on this path too, so the flag does not stay set after an
                    // exception.
                    setState { copy(isProgress = false) }
                    // The exception itself is only logged; the error effect carries none of its
                    // details.
                    setEffect { Effect.Error("") }
                }
        }
    }

    private suspend fun getShareLink(): ApiResult<CouponShareLink> {
        // A null config here means Init has not been handled yet.
        val config = viewState.value.betShareConfig ?: throw Exception("betShareConfig is null")
        // MyBets needs only its bet id and never reads the coupon.
        if (config is BetShareConfig.MyBets) {
            val betId = config.betId
            return myBetShareLinkUseCase.execute(MyBetShareLinkUseCase.BetShareArguments(betId))
        } else {
            // Throws only when the coupon or its bet list is null; an empty list passes through.
            val coupon = couponUseCase.couponFlow.value?.bets ?: throw Exception("Coupon is empty")
            if (config is BetShareConfig.SingleBetCoupon) {
                // Matches on both eventId and eventType, so with coupon bets for events 1 and 2
                // and a config for event 2, only that bet is sent, as a one-element list.
                val filteredCouponBet = coupon.find { couponBet ->
                    couponBet.eventId == config.eventId && couponBet.eventType == config.eventType
                } ?: throw Exception("Coupon bet not found")
                return couponBetShareLinkUseCase.execute(
                    CouponBetShareLinkUseCase.CouponBetShareArguments(
                        listOf(filteredCouponBet)
                    )
                )
            } else {
                // Any other config shares the coupon's whole bet list.
                return couponBetShareLinkUseCase.execute(
                    CouponBetShareLinkUseCase.CouponBetShareArguments(
                        coupon
                    )
                )
            }
        }
    }
}
