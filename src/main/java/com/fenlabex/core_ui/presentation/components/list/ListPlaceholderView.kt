/*
 * Describes an empty-list placeholder: the animation and button default to null, and both texts
 * default to empty strings.
 */
package com.fenlabex.core_ui.presentation.components.list

import androidx.annotation.RawRes

data class ListPlaceholderView(
    @RawRes val placeholderAnimationRawFile: Int? = null,
    val title: String = "",
    val subTitle: String = "",
    val buttonText: String? = null,
    val buttonClickListener: (() -> Unit)? = null
)
