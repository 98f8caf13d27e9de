/*
 * Shows ForecastRandomButton alone with an empty click handler, so clicking it does nothing.
 */
package com.fenlabex.core_ui.presentation.components.button

import androidx.compose.runtime.Composable

private val forecastRandomButtonPreview = @Composable {
    ForecastRandomButton(onClick = {})
}
