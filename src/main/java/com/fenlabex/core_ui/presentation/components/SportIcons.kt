/*
 * Draws a padded horizontal row of small round icons loaded from the app's assets, showing at most
 * a given number and then a gray "+N" label for the rest. SportIcons picks the visible slice of
 * the list and spaces it out. It delegates each entry to SportIcon, which loads the image by asset
 * path and places it on a gray or green circular backdrop.
 */
package com.fenlabex.core_ui.presentation.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.fenlabex.core_ui.presentation.ui.theme.color.accentGreenGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont

@Composable
fun SportIcons(
    sportIcons: List<String>,
    showIconsCount: Int = 6,
) {
    Row(
        modifier = Modifier
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // take returns the whole list when it holds fewer than showIconsCount entries, so short
        // lists need no separate check.
        sportIcons.take(showIconsCount)
            .forEachIndexed { index, sportIcon ->
                SportIcon(sportIcon = sportIcon)
                // With the default of 6, indices 0 to 4 are followed by a 4 dp gap and index 5 is
                // not.
                if (index < (showIconsCount - 1))
                    Spacer(Modifier.width(4.dp))
            }
        // Count of icons that did not fit
        if (sportIcons.size > (showIconsCount)) Text(
            modifier = Modifier
                .padding(start = 4.dp)
                .align(Alignment.CenterVertically),
            text = "+${sportIcons.size - (showIconsCount)}",
            color = MaterialTheme.colors.grayFont,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

@Composable
fun SportIcon(
    modifier: Modifier = Modifier,
    sportIcon: String,
    green: Boolean = false,
) {
    // Both stops share one color, so this is a flat 20% onBackground fill. It is built as a Brush
    // so that it fits the same background call as the green gradient.
    val grayGradient = Brush.horizontalGradient(
        listOf(
            MaterialTheme.colors.onBackground.copy(alpha = .2f),
            MaterialTheme.colors.onBackground.copy(alpha = .2f)
        )
    )
    Box(
        modifier = modifier
    ) {
        // sportIcon is a path relative to the assets folder. The background is applied before
        // padding, so the circle fills all 16 dp while the tinted glyph is inset to 12 dp.
        Icon(
            rememberAsyncImagePainter("file:///android_asset/$sportIcon"),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .background(if (green) Brush.horizontalGradient(accentGreenGradient) else grayGradient, CircleShape)
                .padding(2.dp),
            tint = MaterialTheme.colors.onBackground
        )
    }
}
