/*
 * Loading placeholder for a chip group. Each bind walks the whole inflated layout and starts every
 * LoaderView it finds, so the layout can hold any number of loaders without naming each one.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.customViews.animated.LoaderView
import com.fenlabex.bet20.architecture.core.view.utils.ViewBindingKotlinModel
import com.fenlabex.bet20.databinding.ViewCasinoChipGroupLoaderBinding

class ChipGroupLoaderModel : ViewBindingKotlinModel<ViewCasinoChipGroupLoaderBinding>(R.layout.view_casino_chip_group_loader) {

    override fun ViewCasinoChipGroupLoaderBinding.bind() {
        root.getViewsByType(LoaderView::class.java).forEach { it.playAnimation() }
    }

    // Recursively collects all descendant views of the given type
    fun <T : View?> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {
        val list = mutableListOf<T>()
        // A child group's descendants are added before the child itself. For example, a root
        // holding FrameLayout A, which wraps LoaderView B, followed by LoaderView C, yields [B,
        // C].
        this.children.forEach {
            if (it is ViewGroup) {
                list.addAll(it.getViewsByType(tClass))
            }

            if (tClass.isInstance(it)) {
                list.add(tClass.cast(it))
            }
        }

        return list.filterNotNull()
    }
}
