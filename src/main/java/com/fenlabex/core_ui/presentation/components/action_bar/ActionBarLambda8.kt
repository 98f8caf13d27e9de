/*
 * Shows ActionBarTitle with only the short text "Title", leaving its other parameters, such as
 * callbackRight, at their defaults.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun ActionBarLambda8(scope: RowScope) {
    ActionBarTitle(text = "Title")
}
