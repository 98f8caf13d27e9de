/*
 * Builds a paged vertical list whose trailing rows reflect the loading state of a Paging source:
 * caller rows come first, then at most one status row chosen from the load states of the paged
 * items. Callers can swap each status row for their own composable; the defaults are a spinner row
 * for appending and a centred placeholder for refresh errors and empty results. The placeholder
 * takes an optional description whose animation, title, subtitle and button are each drawn only
 * when present. LoadingView and LoadingItem give a shimmer block and a spinner row for loading
 * states.
 */
package com.fenlabex.core_ui.presentation.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fenlabex.core_ui.presentation.components.button.ButtonWithIcon
import com.fenlabex.core_ui.presentation.components.shimmer.SimpleListShimmer
import com.fenlabex.core_ui.presentation.ui.theme.Dimensions
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont

/**
 * Lays out caller content and then one status row chosen from the load states of items; a null
 * items adds no status row, so the list shows only the caller content.
 */
@Composable
fun <T : Any> PagingLazyColumn(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<T>?,
    emptyViewInfo: ListPlaceholderView? = null,
    errorViewInfo: ListPlaceholderView? = null,
    state: LazyListState = rememberLazyListState(),
    reverseLayout: Boolean = false,
    loadingView: @Composable LazyItemScope.() -> Unit = { },
    loadingItemView: @Composable LazyItemScope.() -> Unit = { LoadingItem() },
    errorItemView: @Composable LazyItemScope.() -> Unit = { },
    errorRefreshView: @Composable LazyItemScope.() -> Unit = {
        PlaceholderView(Modifier.fillParentMaxSize(), errorViewInfo)
    },
    emptyView: @Composable LazyItemScope.() -> Unit = {
        PlaceholderView(Modifier.fillParentMaxSize(), emptyViewInfo)
    },
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        reverseLayout = reverseLayout
    ) {
        // Caller rows are emitted before the status row, so the status row always comes last in
        // list order (shown at the top when reverseLayout is true).
        content()
        if (items != null) {
            // Only the first matching branch runs, in this order: refresh loading, append loading,
            // refresh error, append error, empty. For example, if refresh is an Error while append
            // is Loading, the append spinner row is shown and errorRefreshView is not.
            when {
                // The initial loading  state
                items.loadState.refresh is LoadState.Loading -> {
                    // loadingView defaults to an empty lambda, so with default arguments the first
                    // load adds a row that draws nothing.
                    item {
                        // Using "item" to display the loading item
                        loadingView.invoke(this)
                    }
                }

                // Visible, `append` loading state when LazyColumn scrolled to the end
                items.loadState.append is LoadState.Loading -> {
                    item {
                        loadingItemView.invoke(this)
                    }
                }

                // Visible, `refresh` error state
                items.loadState.refresh is LoadState.Error -> {
                    item {
                        errorRefreshView.invoke(this)
                    }
                }

                // Visible, `append` error state
                items.loadState.append is LoadState.Error -> {
                    // errorItemView also defaults to an empty lambda, so an append failure adds an
                    // empty row unless the caller supplies a view.
                    item {
                        errorItemView.invoke(this)
                    }
                }

                // Visible when the end of pagination is reached and there are no items
                items.loadState.append is LoadState.NotLoading && items.loadState.append.endOfPaginationReached && items.itemCount == 0 -> {
                    item {
                        emptyView.invoke(this)
                    }
                }
            }
        }
    }
}

/**
 * Draws a 16dp gap above a shimmer list whose rows use the big progress bar height.
 */
@Composable
internal fun LoadingView(modifier: Modifier) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(16.dp))
        SimpleListShimmer(itemHeight = Dimensions.bigProgressBarHeight)
    }
}

/**
 * Default append loading row: a 30dp spinner with a 2dp stroke, centred horizontally, with 16dp of
 * padding above and below.
 */
@Composable
internal fun LoadingItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp),
            color = MaterialTheme.colors.onBackground,
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Each field of view is read with a safe call, so a null view yields blank text and no animation
 * or button, leaving an empty centred column.
 */
@Composable
internal fun PlaceholderView(modifier: Modifier, view: ListPlaceholderView?) {
    val placeholderAnimationRawFile = view?.placeholderAnimationRawFile
    val title = view?.title ?: ""
    val subTitle = view?.subTitle ?: ""
    val buttonText = view?.buttonText
    val buttonClickListener = view?.buttonClickListener
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (placeholderAnimationRawFile != null) {
            // The composition loads from the raw resource, and lottieRes.value stays null until
            // loading finishes, so nothing animates during that time.
            val lottieRes = rememberLottieComposition(LottieCompositionSpec.RawRes(placeholderAnimationRawFile))
            val progress by animateLottieCompositionAsState(
                lottieRes.value,
                isPlaying = true,
                speed = 1f,
                iterations = Int.MAX_VALUE
            )
            LottieAnimation(
                modifier = Modifier
                    .height(250.dp),
                contentScale = ContentScale.Fit,
                composition = lottieRes.value,
                progress = { progress },
            )
        }
        // Blank or missing text is skipped entirely, which removes its top padding and keeps the
        // remaining parts centred.
        if (title.isNotBlank())
            Text(
                modifier = Modifier
                    .padding(top = 32.dp),
                text = title,
                color = MaterialTheme.colors.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3
            )
        if (subTitle.isNotBlank())
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = subTitle,
                color = MaterialTheme.colors.grayFont,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
        // The button appears only when its text is non-blank. A null listener still leaves the
        // button enabled, but a click then does nothing.
        if (buttonText != null && buttonText.isNotBlank()) {
            ButtonWithIcon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = buttonText,
                enabled = true,
                onClick = {
                    buttonClickListener?.invoke()
                },
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun EmptyViewPreview() {
    SoftLabTheme {

    }
}
