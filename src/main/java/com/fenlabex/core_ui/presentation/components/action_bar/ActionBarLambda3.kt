/*
 * Shows ActionBarTitle with fixed repeated title text, passing the ic_compoboost_info drawable
 * resource id as its callbackRight argument.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.fenlabex.core_ui.R

@Composable
internal fun ActionBarLambda3(scope: RowScope) {
    ActionBarTitle(
        text = "Title Title Title Title",
        callbackRight = R.drawable.ic_compoboost_info,
    )
}
