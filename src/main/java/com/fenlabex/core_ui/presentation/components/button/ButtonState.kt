/*
 * Enumerates three states for a button: disabled, default, and showing progress.
 */
package com.fenlabex.core_ui.presentation.components.button

enum class ButtonState {
    DISABLED,
    DEFAULT,
    PROGRESS
}
