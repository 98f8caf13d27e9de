/*
 * Turns the share-code screen's events into state changes and a backend request for a shared
 * coupon. Typing stores the code and clears any earlier error. A verify click sets progress and
 * then, on the io dispatcher, passes the current code to the share-code use case. A Success result
 * calls couponUseCase.getCoupon() and then emits Success. An ApiResult.Error puts its message in
 * state and emits it, and a thrown exception emits Error with an empty message.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.share_code

import com.fenlabex.bet20.architecture.features.betslip.presentation.share_code.CouponByShareCodeContract.Effect
import com.fenlabex.bet20.architecture.features.betslip.presentation.share_code.CouponByShareCodeContract.Event
import com.fenlabex.bet20.architecture.features.betslip.presentation.share_code.CouponByShareCodeContract.State
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCaseImpl
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.core_ui.presentation.BaseViewModel
import com.fenlabex.network.retrofit.ApiResult
import timber.log.Timber

class CouponByShareCodeViewModel(
    private val couponUseCase: CouponUseCase,
    private val couponByShareCodeUseCase: CouponByShareCodeUseCase,
    private val dispatchers: AppDispatchers
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.ChangeCodeText -> {
                // Clearing isError and serverError here stops an edited code from still showing
                // the last server message.
                setState {
                    copy(
                        code = event.text,
                        isError = false,
                        serverError = null
                    )
                }
            }

            Event.VerifyClicked -> handleVerifyCode()
        }


    }

    private fun handleVerifyCode() {
        // Setting progress here puts the button into PROGRESS before the request starts, and both
        // outcome branches below set it back to false.
        setState { copy(isProgress = true) }
        io(dispatchers.io) {
            runCatching {
                replaceByShared(viewState.value.code)
            }.onSuccess {
                setState { copy(isProgress = false) }
                when (it) {
                    is ApiResult.Success<*> -> {
                        couponUseCase.getCoupon()
                        setEffect { Effect.Success }
                    }

                    is ApiResult.Error -> {
                        val message = it.message
                        setState { copy(isError = true, serverError = message) }
                        setEffect { Effect.Error(message) }
                    }
                }
            }.onFailure {
                setState { copy(isProgress = false) }
                // A thrown exception has no server message, so the effect carries an empty string
                // and serverError is left unchanged.
                setEffect { Effect.Error("") }
                Timber.e(it)
            }

        }
    }

    private suspend fun replaceByShared(code: String) = couponByShareCodeUseCase.execute(
        CouponByShareCodeUseCaseImpl.ShareCode(code)
    )
}
