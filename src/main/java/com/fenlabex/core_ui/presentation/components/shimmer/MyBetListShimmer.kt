/*
 * Supplies fixed SimpleListShimmer settings for this placeholder: four items of
 * Dimensions.myBetsLoadersHeight with 6dp corners and 4dp loader padding. It also sets a single
 * progress color, a duration of 3000 and a gradient shadow. Only the modifier can be changed by
 * callers.
 */
package com.fenlabex.core_ui.presentation.components.shimmer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.Dimensions

/**
 * Shimmering list loader for MyBets section
 */
@Composable
fun MyBetListShimmer(
    modifier: Modifier = Modifier
) {
    SimpleListShimmer(
        modifier = modifier,
        roundedCornerShape = RoundedCornerShape(6.dp),
        progressColor = Color(0xFF2E4158),
        itemHeight = Dimensions.myBetsLoadersHeight,
        loaderPadding = 4.dp,
        duration = 3000,
        itemCount = 4,
        withGradientShadow = true
    )
}

@Preview(showBackground = true)
@Composable
fun MyBetListShimmerPreview() {
    // The preview fills the available space with 8dp padding, passed through as the modifier.
    MyBetListShimmer(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp)
    )
}
