/*
 * Passes the deep link action straight to the given success callback and does nothing else.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.bet20.architecture.features.deep_links.DeepLinkAction

internal fun notifyDeepLinkSuccess(onSuccess: (DeepLinkAction) -> Unit, action: DeepLinkAction) {
    onSuccess(action)
}
