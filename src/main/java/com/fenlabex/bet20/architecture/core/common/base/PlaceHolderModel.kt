/*
 * Holds placeholder content. Each button shows only when its text resource id is non-null, whether
 * or not its action is set.
 */
package com.fenlabex.bet20.architecture.core.common.base

data class PlaceHolderModel(
    val uiData: PlaceHoldersUIData = PlaceHoldersUIData.DEFAULT_EMPTY_PLACEHOLDER,
    val errorDescription: String? = null,
    val actionText: Int? = null,
    val action:(() -> Unit)? = null,
    val secondaryActionText: Int? = null,
    val secondaryAction:(() -> Unit)? = null,
)
