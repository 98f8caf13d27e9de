/*
 * A wheel item holding display text and an id; equality compares both.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

data class TextSnappedItem(
    override val text: String,
    val id: Int
) : BaseSnappedItem
