/*
 * Lobby item that displays a timer text and keeps no clock of its own, so the caller must call
 * setTimerText each time the shown time should change.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.inflateSelf
import com.fenlabex.bet20.databinding.ItemLobbyTimerBinding

class TimerLobbyViewItem : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflateSelf(this, R.layout.item_lobby_timer)
        binding = ItemLobbyTimerBinding.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateSelf(this, R.layout.item_lobby_timer)
        binding = ItemLobbyTimerBinding.bind(this)
    }

    private val binding: ItemLobbyTimerBinding

    /**
     * Sets the text exactly as given, with no formatting applied here.
     */
    fun setTimerText(time: CharSequence) {
        binding.timer.text = time
    }
}
