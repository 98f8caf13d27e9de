/*
 * Holds a string helper that capitalizes only the first character, which DefaultDialog uses for
 * button labels.
 */
@file:JvmName("DefaultDialogKt")

package com.fenlabex.bet20.architecture.core.view.dialogs

import java.util.Locale

/**
 * An empty string, or one that starts with a non-lowercase character, keeps its content. Example:
 * "done" gives "Done".
 */
fun String.capitalFirst(): String {
    return if (this.length > 0) {
        buildString {
            val first = this@capitalFirst.first()
            val firstChar = if (first.isLowerCase())
                first.titlecase(Locale.getDefault())
            else first.toString()
            append(firstChar)
            append(this@capitalFirst.substring(1))
        }
    }
    else this
}
