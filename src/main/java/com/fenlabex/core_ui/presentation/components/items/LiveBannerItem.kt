/*
 * Draws a red promotional banner card with a white title and a dimmed subtitle at the top left. A
 * row of small round icons, followed by a dimmed text, is pinned to the bottom left. The icons
 * come from asset-relative paths; each path is turned into a file URI and loaded asynchronously by
 * Coil. A preview renders the card inside the app theme with sample data.
 */
package com.fenlabex.core_ui.presentation.components.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentRedGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.redShadowColor
import com.fenlabex.core_ui.presentation.ui.theme.color.whiteColor
import com.fenlabex.core_ui.utils.advancedShadow

@Composable
fun LiveBannerItem(
    title: String,
    subTitle: String,
    iconsPaths: List<String>,
    otherSports: String
) {
    // Modifier order matters here. The outer 8dp padding leaves room around the card for the
    // shadow, and advancedShadow is applied before clip, so the rounded clip does not cut it off.
    // clip comes before background, so the gradient gets the 8dp rounded corners. The final 16dp
    // padding keeps the content inside the gradient edge.
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .padding(8.dp)
            .fillMaxSize()
            .advancedShadow(
                redShadowColor,
                0.8f,
                8.dp,
                8.dp,
                0.dp,
                0.dp
            )
            .clip(RoundedCornerShape(8.dp))
            .background(brush = Brush.horizontalGradient(accentRedGradient))
            .padding(16.dp)
    ) {
        // The Column takes the Box's TopStart default. The Box fills the available size, so the
        // text block and the icon row end up at opposite vertical ends.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = title, style = MaterialTheme.typography.h3, color = whiteColor)
            Text(
                text = subTitle,
                style = MaterialTheme.typography.body1,
                color = whiteColor.copy(alpha = 0.6f)
            )
        }
        Row(
            modifier = Modifier.align(Alignment.BottomStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Icons are loaded from the app's bundled assets
            iconsPaths.forEach { path ->
                Image(
                    painter = rememberAsyncImagePainter(model = "file:///android_asset/$path"),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(whiteColor),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(16.dp)
                        .align(alignment = Alignment.CenterVertically)
                        .clip(CircleShape)
                        .background(whiteColor.copy(alpha = 0.2f))
                        .padding(2.dp)
                )
            }
            // This text always follows the icons, so with an empty iconsPaths list it is the only
            // thing in the row.
            Text(
                text = otherSports,
                style = MaterialTheme.typography.subtitle1,
                color = whiteColor.copy(alpha = 0.6f)
            )
        }
    }
}

@Preview
@Composable
fun LiveItemBannerPreview() {
    SoftLabTheme {
        // The preview repeats the same asset three times to show how several icons sit beside the
        // "+62" counter text.
        LiveBannerItem(
            title = "Today Live",
            subTitle = "Soccered",
            iconsPaths = listOf(
                "ic_soccer.png",
                "ic_soccer.png",
                "ic_soccer.png"
            ),
            otherSports = "+62"
        )
    }
}
