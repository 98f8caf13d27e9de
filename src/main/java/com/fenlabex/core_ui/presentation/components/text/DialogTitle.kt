/*
 * Shows a title as Material Text in the theme colors' white and h3 typography. When textAlign is
 * null, the Text default alignment applies.
 */
package com.fenlabex.core_ui.presentation.components.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.fenlabex.core_ui.presentation.ui.theme.color.white

@Composable
fun DialogTitle(
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    text: String,
) {
    Text(
        modifier = modifier,
        color = MaterialTheme.colors.white,
        text = text,
        textAlign = textAlign,
        style = MaterialTheme.typography.h3,
    )
}
