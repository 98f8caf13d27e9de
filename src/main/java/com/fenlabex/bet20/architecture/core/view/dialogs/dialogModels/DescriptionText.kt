/*
 * A dialog description, given either as a string resource id or as a literal string.
 */
package com.fenlabex.bet20.architecture.core.view.dialogs.dialogModels

sealed interface DescriptionText {
    data class DescriptionTextResource(val descriptionText: Int) : DescriptionText
    data class DescriptionTextString(val descriptionText: String) : DescriptionText
}
