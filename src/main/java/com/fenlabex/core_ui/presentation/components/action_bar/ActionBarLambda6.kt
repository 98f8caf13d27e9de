/*
 * Fills ActionBarTwoActions on the given RowScope, with the ActionBarLambda4 balance view on the
 * left and the ActionBarLambda5 settings icon on the right.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun ActionBarLambda6(scope: RowScope) {
    // Each slot forwards its own receiver as the scope argument, which is why both lambdas pass
    // this.
    scope.ActionBarTwoActions(left = { ActionBarLambda4(this) }, right = { ActionBarLambda5(this) })
}
