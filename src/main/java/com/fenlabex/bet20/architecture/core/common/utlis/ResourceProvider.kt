/*
 * Groups resource lookups by id behind one interface, so callers receive it by injection.
 * applicationModule binds it as a single MyResourceProvider over the application context.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * Android resources for classes that hold no Context of their own (view models, mappers, use
 * cases).
 */
interface ResourceProvider {
    val context: Context

    fun getString(resId: Int): String

    fun getString(resId: Int, vararg formatArgs: Any): String

    fun getStringArray(resId: Int): Array<String>

    /**
     * quantity selects the plural form and formatArgs fill its placeholders, so a count is often
     * passed twice: once as quantity and once as an argument.
     */
    fun getQuantityString(pluralId: Int, quantity: Int, vararg formatArgs: Any): String

    fun getColor(colorRes: Int): Int

    /**
     * The nullable return means callers must handle a font that is not found.
     */
    fun getFont(resId: Int): Typeface?

    fun getText(resId: Int): CharSequence

    fun getImageDrawable(resId: Int): Drawable?
}
