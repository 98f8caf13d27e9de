/*
 * Show is the first phase; the effect switches each label to Hide.
 */
package com.fenlabex.core_ui.presentation.components.text

enum class FlyingTextState {
    Show, Hide
}
