/*
 * Declares the state, incoming events, one-time effects and click callbacks for a bet-sharing
 * screen, built on the core_ui ViewState, ViewEvent and ViewSideEffect types.
 */
package com.fenlabex.bet20.architecture.features.bet_share

import com.fenlabex.bet20.architecture.features.bet_share.domain.model.BetShareConfig
import com.fenlabex.core_ui.presentation.ViewEvent
import com.fenlabex.core_ui.presentation.ViewSideEffect
import com.fenlabex.core_ui.presentation.ViewState

class BetShareContract {

    data class State(
        val betShareConfig: BetShareConfig? = null,
        val isProgress: Boolean = false,
    ) : ViewState

    sealed interface Event : ViewEvent {
        object Close : Event
        object ShareLink : Event
        object CopyCode : Event
        object EnterCode : Event
        data class  Init(val betShareConfig: BetShareConfig) : Event
    }

    /**
     * Unlike the matching Events, the ShareLink and CopyCode effects carry the link or code string
     * to act on.
     */
    sealed interface Effect : ViewSideEffect {
        object Close : Effect
        data class Error(val message: String) : Effect
        data class ShareLink(val link: String) : Effect
        data class CopyCode(val code: String) : Effect
        object EnterCode : Effect
    }

    interface Listener {
        fun onCloseClicked()
        fun onCopyCodeClicked()
        fun onShareLinkClicked()
        fun onEnterCodeClicked()
    }
}
