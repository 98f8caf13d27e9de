/*
 * Lays a snapping LazyColumn of fixed-height rows over two dividers that mark the centre row, and
 * reports the centred index when scrolling stops. It reads only the first visible index and offset
 * of the caller-owned list state, and may animate that state to an index the callback returns.
 */
package com.fenlabex.core_ui.presentation.components.wheel_picker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont

/**
 * Vertical wheel of [count] rows, [rowCount] of them visible in [height]; the middle row is the
 * selected one and sits between two separator lines. Rows snap to the middle. When a scroll ends,
 * the middle index goes to [selection] and to [onScrollFinished]; an index returned by
 * [onScrollFinished] is scrolled to.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WheelPicker(
    state: LazyListState,
    modifier: Modifier = Modifier,
    count: Int,
    rowCount: Int,
    height: Dp,
    separatorColor: Color = MaterialTheme.colors.grayFont,
    userScrollEnabled: Boolean = true,
    selection: (index: Int) -> Int? = { it },
    onScrollFinished: (snappedIndex: Int) -> Int? = { null },
    content: @Composable LazyItemScope.(index: Int, isSelected: Boolean) -> Unit,
) {
    // Each row gets an equal share of the height: 150 dp over 5 rows gives 30 dp rows.
    val rowHeight = height / rowCount
    val rowHeightPx = with(LocalDensity.current) { rowHeight.toPx() }
    // Keyed on rowHeightPx because the derived lambda captures it, so a change of density or
    // height rebuilds it.
    val selectedIndex by remember(state, rowHeightPx) {
        derivedStateOf {
            // Rounds the scroll position to the nearest row: with 90 px rows, item 3 scrolled 50
            // px in gives 4, and scrolled 40 px gives 3.
            state.firstVisibleItemIndex + if (state.firstVisibleItemScrollOffset > rowHeightPx / 2) 1 else 0
        }
    }

    LaunchedEffect(state.isScrollInProgress, count) {
        // The effect restarts whenever scrolling starts or stops or count changes, and acts only
        // at rest; count 0 is skipped because coerceIn(0, -1) throws.
        if (!state.isScrollInProgress && count > 0) {
            val index = selectedIndex.coerceIn(0, count - 1)
            selection(index)
            // Only a non-null index that differs from the snapped one moves the list.
            onScrollFinished(index)?.takeIf { it != index }?.let { state.animateScrollToItem(it) }
        }
    }

    Box(modifier = modifier.height(height), contentAlignment = Alignment.Center) {
        Column {
            // Centred by the Box, the two dividers enclose a band one row tall; they are drawn
            // first, so the rows paint over them.
            Divider(color = separatorColor)
            Spacer(modifier = Modifier.height(rowHeight))
            Divider(color = separatorColor)
        }
        // Padding of rowCount / 2 rows at each end lets the first and last items reach the middle
        // band, which is 2 rows for rowCount 5.
        LazyColumn(
            state = state,
            modifier = Modifier.fillMaxWidth().height(height),
            contentPadding = PaddingValues(vertical = rowHeight * (rowCount / 2)),
            flingBehavior = rememberSnapFlingBehavior(state),
            userScrollEnabled = userScrollEnabled,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            items(count) { index ->
                val itemScope = this
                // itemScope keeps the LazyItemScope receiver that content needs, which this Box's
                // BoxScope would otherwise shadow.
                Box(modifier = Modifier.height(rowHeight), contentAlignment = Alignment.Center) {
                    itemScope.content(index, index == selectedIndex)
                }
            }
        }
    }
}
