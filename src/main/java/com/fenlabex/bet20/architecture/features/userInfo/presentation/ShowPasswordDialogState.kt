/*
 * Tells the screen whether to show the password dialog or skip it.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

sealed class ShowPasswordDialogState {
    object ShowDialog : ShowPasswordDialogState()
    object SkipDialog: ShowPasswordDialogState()
}
