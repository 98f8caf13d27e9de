/*
 * Shows a list of strings as rows of a scrolling wheel, leaving layout, snapping and selection to
 * WheelPicker, which passes each row's index and whether it is selected. Each row is a
 * single-line, ellipsized Text whose font family changes with selection. Tapping a row and
 * dragging both move the same LazyListState. onScrollFinished goes to WheelPicker unchanged.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenlabex.core_ui.presentation.ui.theme.color.white

import kotlinx.coroutines.launch

@Composable
fun WheelTextPicker(
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    height: Dp = 160.dp,
    texts: List<String>,
    rowCount: Int,
    userScrollEnabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.h5,
    color: Color = MaterialTheme.colors.white,
    selectedFontFamily: FontFamily = FontFamily.Monospace,
    defaultFontFamily: FontFamily = FontFamily.Monospace,
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
) {
    val scope = rememberCoroutineScope()
    // count is texts.count(), so an empty list gives WheelPicker zero rows and texts[index] only
    // sees indices WheelPicker asks for.
    WheelPicker(
        state = lazyListState,
        modifier = modifier,
        count = texts.count(),
        rowCount = rowCount,
        height = height,
        userScrollEnabled = userScrollEnabled,
        onScrollFinished = onScrollFinished
    ) { index, selected ->
        Text(
            text = texts[index],
            // Tapping a row scrolls the wheel to that row
            modifier = Modifier.clickable(enabled = userScrollEnabled) {
                // animateScrollToItem suspends, so the non-suspending click handler starts it in
                // the remembered composition scope.
                scope.launch {
                    lazyListState.animateScrollToItem(index)
                }
            },
            color = color,
            fontFamily = if (selected) selectedFontFamily else defaultFontFamily,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
    }
}
