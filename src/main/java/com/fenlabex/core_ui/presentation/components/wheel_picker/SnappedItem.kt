/*
 * Pairs the item a wheel stopped on with its index in the item list.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

data class SnappedItem<T : BaseSnappedItem>(val snappedLocalTime: T, val snappedIndex: Int)
