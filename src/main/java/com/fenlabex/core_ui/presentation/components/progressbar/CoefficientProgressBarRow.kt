/*
 * Draws a horizontal gradient strip with a row of numbered dot markers laid over it, both centered
 * in one Box so the markers sit on the strip. The Row gives each marker from CoefficientPoint an
 * equal weight. Each marker is a column with a label slot, a dot with a line running right, and a
 * second label slot. Labels alternate between the upper and lower slots. A plain dot with no
 * weight ends the row, and the preview shows the bar inside the app theme.
 */
package com.fenlabex.core_ui.presentation.components.progressbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.coefficientProgressBarLabel
import com.fenlabex.core_ui.presentation.ui.theme.color.comboBoostProgressColors
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont

@Deprecated("use CoefficientProgressBar")
@Composable
fun CoefficientProgressBarRow(
    modifier: Modifier = Modifier,
    totalDots: Int = 18,
    progressColors: List<Color> = comboBoostProgressColors,
) {
    val rowBrush = Brush.horizontalGradient(progressColors)
    Box(modifier.fillMaxWidth()) {
        Box(
            Modifier
                .align(Alignment.Center)
                .height(Dimensions.progressBarHeight)
                .clip(RoundedCornerShape(10.dp))
                .background(rowBrush)
                .fillMaxWidth(),
        )
        Row(
            Modifier
                .align(Alignment.Center)
                .padding(horizontal = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The range 1 until totalDots gives totalDots minus one markers: the default 18 gives
            // markers 1 to 17, and the trailing dot makes 18 dots. If totalDots is 1 or less, the
            // range is empty and only the trailing dot is drawn.
            for (i in 1..totalDots - 1) {
                CoefficientPoint(
                    scope = this,
                    i = i,
                    point = String.format("%.2f", i.toFloat()),
                )
            }
            // This dot has no weight, so it takes only its own 6dp after the weighted markers and
            // closes the row without a line after it.
            Box(
                Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color(0x6405172D)),
            )
        }
    }
}

@Composable
private fun CoefficientPoint(
    scope: RowScope,
    i: Int,
    point: String,
    lastPoint: Boolean = false,
) {
    // Even points show their label above the line, odd points below it.
    val showHigherText = i % 2 == 0
    // Modifier.weight is only reachable inside RowScope, which is why the caller passes its scope
    // in. Equal weights split the row's width evenly between markers.
    val pointWeightModifier = if (lastPoint) Modifier else scope.run {
        Modifier.weight(1f)
    }
    Column(
        pointWeightModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both label slots are always composed, one of them empty, so every column keeps the same
        // height and all the dots stay on one line. For example, i = 2 labels above and i = 3
        // labels below.
        Text(
            text = if (showHigherText) point else "",
            modifier = Modifier.padding(bottom = Dimensions.progressBarHeight / 2),
            color = MaterialTheme.colors.grayFont,
            maxLines = 1,
            style = MaterialTheme.typography.coefficientProgressBarLabel,
        )
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color(0x6405172D)),
            )
            if (!lastPoint) {
                // The weighted line fills the rest of the column's width after the dot, reaching
                // toward the next marker's dot.
                Box(
                    Modifier
                        .align(Alignment.CenterVertically)
                        .height(1.dp)
                        .weight(1f)
                        .background(Color(0x6405172D)),
                )
            }
        }
        Text(
            text = if (showHigherText) "" else point,
            modifier = Modifier.padding(top = Dimensions.progressBarHeight / 2),
            color = MaterialTheme.colors.grayFont,
            maxLines = 1,
            style = MaterialTheme.typography.coefficientProgressBarLabel,
        )
    }
}

@Composable
fun CoefficientProgressBarRowPreview() {
    SoftLabTheme {
        CoefficientProgressBarRow(Modifier.padding(16.dp))
    }
}
