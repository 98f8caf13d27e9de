/*
 * Handles throwables that escape the coroutine this element is installed in. It first asks
 * BetViewModel whether the throwable carries a ForbiddenError. A 403 records the failure, stops
 * the outcome animation, refetches the coupon and posts the API error code. Every other case,
 * including a forbidden error with a different code, emits the generic "500" message on
 * errorMessageFlow.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.core.extensions.orZero
import com.fenlabex.network.model.error.ForbiddenError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PlaceBetExceptionHandler(
    private val viewModel: BetViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null result means the throwable did not carry a forbidden error response.
        val error = viewModel.getErrorResponse(exception, ForbiddenError::class)
        if (error == null) {
            // Anything that is not a parsed forbidden error shows the generic "500" message.
            viewModel.errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("500"))
        } else if (error.code == 403) {
            // orZero maps a null code to 0, but inside this branch the code already equals 403.
            viewModel.amplitudeUtils.betFailure(error.code.orZero(), error.message)

            viewModel.stopAnimationOutcome()

            // Refetches the coupon so the slip matches the server after the rejected bet.
            viewModel.couponUseCase.getCoupon()

            // postValue, unlike setValue, can be called from whatever thread the failing coroutine
            // ran on.
            viewModel.apiErrorCodeLiveData.postValue(error.apiErrorCode)
        } else {
            viewModel.errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("500"))
        }
    }
}
