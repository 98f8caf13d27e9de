/*
 * Top-level helper that SmallLoaderModel uses to find views of one class anywhere below a
 * ViewGroup. Results come depth-first, with a child's descendants listed before the child.
 */
@file:JvmName("SmallLoaderModelKt")

package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.models.loaders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

// Recursively collects all descendant views of the given type
fun <T : View?> ViewGroup.getViewsByType(tClass: Class<T>): List<T> {
    val list = mutableListOf<T>()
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
