/*
 * Starts every given loader's animation and sets all of them to the same alpha, then calls
 * onLoadingStatus once, after the last loader is updated.
 */
package com.fenlabex.bet20.architecture.core.view.customViews.animated.animatedViewUtils

import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView

fun startLoadingUi(loadersViewList: List<LoaderView>, alpha: Float, onLoadingStatus: () -> Unit) {
    loadersViewList.forEach { loaderView ->
        loaderView
            .apply {
                playAnimation()
                this.alpha = alpha
            }
    }
    onLoadingStatus()
}
