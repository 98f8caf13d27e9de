/*
 * Inflates the keypad layout into itself and gives callers two hooks: one callback for the eleven
 * text keys and one for the delete key. setEnabled and setDisabled switch all twelve keys
 * together. Listeners can only be attached after construction, because the view wires none by
 * itself.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenlabex.bet20.databinding.ViewKeyboardBinding

/**
 * The app's own stake keypad (view_keyboard): digit and dot keys report their text, the delete
 * key its own callback.
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    private val keys = with(binding) {
        listOf(item0, item1, item2, item3, item4, item5, item6, item7, item8, item9, itemSemi)
    }

    /**
     * Each call replaces the click listener on every text key. The reported string is read from
     * the key's text view at click time, so a relabelled key reports its new text.
     */
    fun setOnKeysPressed(action: (String) -> Unit) {
        keys.forEach { key ->
            key.root.setOnClickListener { action(key.text.text.toString()) }
        }
    }

    fun setOnDelete(action: () -> Unit) {
        binding.itemDelete.setOnClickListener { action() }
    }

    fun setEnabled() = setKeysEnabled(true)

    fun setDisabled() = setKeysEnabled(false)

    private fun setKeysEnabled(enabled: Boolean) {
        keys.forEach { it.root.isEnabled = enabled }
        binding.itemDelete.isEnabled = enabled
        // alpha is set on the whole frame, so the keypad greys out as one block, delete key
        // included.
        alpha = if (enabled) 1f else 0.5f
    }
}
