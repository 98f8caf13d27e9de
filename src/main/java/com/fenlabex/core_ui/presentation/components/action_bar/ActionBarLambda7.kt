/*
 * Renders BackButton with the no-op ActionBarLambda7_1 as onBack, and takes no RowScope, unlike
 * its siblings.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.runtime.Composable

@Composable
internal fun ActionBarLambda7() {
    BackButton(onBack = ActionBarLambda7_1)
}
