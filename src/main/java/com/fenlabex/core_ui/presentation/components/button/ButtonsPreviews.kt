/*
 * Stacks the ButtonWithIcon, BorderButton, ButtonWithRightIcon and GreenButton variants in one
 * top- and start-aligned column so they can be compared side by side. Each gets a no-op onClick,
 * and each one that takes an icon gets the Share icon painter.
 */
package com.fenlabex.core_ui.presentation.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.event

private val buttonsPreview = @Composable {
    // The theme's event color fills the column behind all the buttons, so they are shown on that
    // background.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(color = MaterialTheme.colors.event),
    ) {
        // rememberVectorPainter must run during composition, which this lambda provides, and each
        // call site remembers its own painter.
        ButtonWithIcon(
            onClick = {},
            text = "Share",
            icon = rememberVectorPainter(image = Icons.Default.Share),
        )
        // Each 6.dp spacer keeps neighbouring buttons from touching.
        Spacer(modifier = Modifier.height(6.dp))
        // Empty text with a fixed 148.dp width shows this variant with no label.
        ButtonWithIcon(
            onClick = {},
            text = "",
            icon = rememberVectorPainter(image = Icons.Default.Share),
            modifier = Modifier.width(148.dp)
        )
        Spacer(modifier = Modifier.height(6.dp))
        BorderButton(
            onClick = {},
            text = "Share",
            icon = rememberVectorPainter(image = Icons.Default.Share),
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Empty text in a narrow 48.dp width shows BorderButton with no label.
        BorderButton(
            onClick = {},
            text = "",
            icon = rememberVectorPainter(image = Icons.Default.Share),
            modifier = Modifier.width(48.dp)
        )
        Spacer(modifier = Modifier.height(6.dp))
        ButtonWithRightIcon(
            onClick = {},
            text = "Share link",
            icon = rememberVectorPainter(image = Icons.Default.Share),
        )
        Spacer(modifier = Modifier.height(6.dp))
        // fillMaxWidth shows GreenButton at full column width.
        GreenButton(
            onClick = {},
            text = "Close",
            modifier = Modifier.fillMaxWidth()
        )
    }
}
