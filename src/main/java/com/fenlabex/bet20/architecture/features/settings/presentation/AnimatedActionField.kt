/*
 * A LinearLayout that inflates the animated action button layout into itself and exposes its
 * binding, with a click setter that also drives the button's pressed state.
 */
package com.fenlabex.bet20.architecture.features.settings.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.fenlabex.bet20.databinding.LayoutAnimatedActionButtonBinding

class AnimatedActionField(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    val binding: LayoutAnimatedActionButtonBinding

    init {
        val from = LayoutInflater.from(context)
        // With attachToParent set to true, the inflated layout is added as a child of this view.
        val modularAdapter = LayoutAnimatedActionButtonBinding.inflate(from, this, true)
        this.binding = modularAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setClickListener(onClickListener: View.OnClickListener) {
        binding.run {
            binding.actionButton.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> view.isPressed = true
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.isPressed = false
                }
                // Returning false leaves the event to the button's own touch handling, so the
                // click listener set below still fires.
                false
            }
            binding.actionButton.setOnClickListener(onClickListener)
        }
    }
}
