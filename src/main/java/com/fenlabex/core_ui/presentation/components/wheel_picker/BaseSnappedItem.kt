/*
 * Contract for wheel items: implementers supply only the text to display.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

/**
 * An item a wheel picker can show: the wheel draws only its text.
 */
interface BaseSnappedItem {
    val text: String
}
