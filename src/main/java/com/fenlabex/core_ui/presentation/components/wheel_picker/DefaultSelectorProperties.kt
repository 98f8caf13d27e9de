/*
 * Keeps the selector's enabled flag, shape, color and border fixed at construction and hands each
 * to composition as a State through rememberUpdatedState.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The selector highlight built by WheelPickerDefaults.selectorProperties.
 */
internal class DefaultSelectorProperties(
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Color,
    private val border: BorderStroke,
) : SelectorProperties {
    /**
     * rememberUpdatedState keeps one State per call site and writes the current value into it on
     * each recomposition, so a new instance replaces the old value in place.
     */
    @Composable
    override fun border(): State<BorderStroke> = rememberUpdatedState(border)

    @Composable
    override fun color(): State<Color> = rememberUpdatedState(color)

    @Composable
    override fun enabled(): State<Boolean> = rememberUpdatedState(enabled)

    @Composable
    override fun shape(): State<Shape> = rememberUpdatedState(shape)
}
