/*
 * Holds four composable lambdas as static fields: two loading slots and one empty slot for lazy
 * list items, and one standalone placeholder with fixed text.
 */
package com.fenlabex.core_ui.presentation.components.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenlabex.core_ui.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsPagingLazyListKt {
    @JvmField
    val lambda_1: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // fillParentMaxSize sizes the loading view to the lazy list's viewport rather than its
            // own row.
            LoadingView(Modifier.fillParentMaxSize())
        }

    @JvmField
    val lambda_2: @Composable LazyItemScope.() -> Unit =
        @Composable {
            LoadingItem()
        }

    // Intentionally renders nothing.
    @JvmField
    val lambda_3: @Composable LazyItemScope.() -> Unit =
        @Composable {
        }

    /**
     * Unlike the others, this lambda has no LazyItemScope receiver, so it does not need a list
     * item to run; it sets no button click listener.
     */
    @JvmField
    val lambda_4: @Composable() () -> Unit =
        @Composable {
            PlaceholderView(
                modifier = Modifier.fillMaxSize(),
                view = ListPlaceholderView(
                    placeholderAnimationRawFile = R.raw.my_bets_empty_anim,
                    title = "title",
                    subTitle = "subtitle",
                    buttonText = "buttonText"
                )
            )
        }
}
