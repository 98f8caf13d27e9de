package com.fenlabex.core_ui.presentation.components.progressbar

/**
 * Singleton function value, so every call site shares one stable instance.
 */
object ComboBoostWithSpacerAction : () -> Unit {
    // No-op action used by the preview
    override fun invoke() {
    }
}
