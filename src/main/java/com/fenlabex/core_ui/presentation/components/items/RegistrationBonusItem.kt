/*
 * Draws a rounded bonus card that fills its parent, layering an optional cropped background image
 * under a column with a white title, dimmed details and an optional icon. When isNeedShadows is
 * true, an accent glow from advancedShadow and a 2dp accent border frame the card; otherwise the
 * border is transparent and no shadow is added.
 */
package com.fenlabex.core_ui.presentation.components.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accentColor
import com.fenlabex.core_ui.presentation.ui.theme.color.backgroundColor
import com.fenlabex.core_ui.presentation.ui.theme.color.whiteColor
import com.fenlabex.core_ui.utils.advancedShadow

/**
 * Both image parameters are nullable resource ids, and a null id skips that image entirely.
 */
@Composable
fun RegistrationBonusItem(
    icBonus: Int?,
    textBonusTitle: String,
    textBonusDetails: String,
    bgBonus: Int?,
    isNeedShadows: Boolean
) {
    // One radius feeds the shadow, the border and the clip, so the glow and border follow the same
    // rounded corners.
    val cornerRadius = 16.dp
    val shape = RoundedCornerShape(cornerRadius)

    // Order matters: the shadow and border come before clip, so they are not cut off by it, while
    // the background comes after clip and so stays inside the rounded shape.
    val modifierLocal = Modifier
        .fillMaxSize()
        .let {
            // Inside let, the false branch returns the chain unchanged, so the later modifiers
            // still apply.
            if (isNeedShadows) {
                // color, alpha, corner radius, blur radius and zero offsets
                it.advancedShadow(
                    accentColor,
                    0.8f,
                    cornerRadius,
                    4.dp,
                    0.dp,
                    0.dp
                )
            } else {
                it
            }
        }
        .border(
            2.dp,
            if (isNeedShadows) accentColor else Color.Transparent,
            shape = RoundedCornerShape(cornerRadius)
        )
        .clip(shape)
        .background(backgroundColor)

    Box(
        modifier = modifierLocal,
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first in the Box, so the Column draws over it; Crop scales the image to cover
        // the whole card and trims the overflow.
        if (bgBonus != null) Image(
            painter = painterResource(id = bgBonus),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = textBonusTitle, modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp),
                color = whiteColor,
                style = MaterialTheme.typography.h4
            )

            // White at 60% alpha sets the details text below the title.
            Text(
                text = textBonusDetails, modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, top = 4.dp),
                color = whiteColor.copy(alpha = 0.6f),
                style = MaterialTheme.typography.subtitle2
            )
            
            // fillMaxSize inside the Column takes only the height left after both texts; Fit with
            // BottomEnd then pins the icon to the card's lower-right corner.
            if (icBonus != null) Image(
                painter = painterResource(id = icBonus),
                contentDescription = "", 
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 4.dp), 
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Fit
            )
        }
    }
}


@Preview(showBackground = true)
@Composable
fun RegistrationBonusItemPreview() {
    SoftLabTheme {
    }
}
