/*
 * Holds the state, user events, one-shot effects and listener callbacks for entering a coupon
 * share code. The view model turns ChangeCodeText and VerifyClicked events into State updates, and
 * State works out the verify button's look from its own fields.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.share_code

import com.fenlabex.core_ui.presentation.ViewEvent
import com.fenlabex.core_ui.presentation.ViewSideEffect
import com.fenlabex.core_ui.presentation.ViewState
import com.fenlabex.core_ui.presentation.components.button.ButtonState

class CouponByShareCodeContract {

    data class State(
        val code: String = "",
        val isProgress: Boolean = false,
        val isError: Boolean = false,
        val serverError: String? = null

    ) : ViewState {

        /**
         * Progress is checked first, so a request in flight shows PROGRESS even when the code is
         * empty. Any non-empty code, even one made only of spaces, gives DEFAULT.
         */
        val buttonState: ButtonState
            get() = when {
                isProgress -> ButtonState.PROGRESS
                code.isEmpty() -> {
                    ButtonState.DISABLED
                }

                else -> ButtonState.DEFAULT
            }
    }


    sealed interface Event : ViewEvent {

        data class ChangeCodeText(val text: String) : Event

        data object VerifyClicked : Event

    }

    interface Effect : ViewSideEffect {
        data object Success : Effect

        data class Error(val message: String) : Effect

    }

    interface Listener {
        fun onCodeTextChanged(text: String)
        fun onVerifyClicked()
    }
}
