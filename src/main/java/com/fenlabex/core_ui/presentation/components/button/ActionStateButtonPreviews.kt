/*
 * Wraps ActionStateButton in three composable lambdas, one for each ButtonState used here. All
 * three share the label "Done", so only the state differs between them.
 */
package com.fenlabex.core_ui.presentation.components.button

import androidx.compose.runtime.Composable

private val actionStateButtonDefault = @Composable {
    ActionStateButton("Done", state = ButtonState.DEFAULT)
}

private val actionStateButtonProgress = @Composable {
    ActionStateButton("Done", state = ButtonState.PROGRESS)
}

private val actionStateButtonDisabled = @Composable {
    ActionStateButton("Done", state = ButtonState.DISABLED)
}
