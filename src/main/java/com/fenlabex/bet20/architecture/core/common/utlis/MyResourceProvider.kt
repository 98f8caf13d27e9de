/*
 * Implements ResourceProvider by passing each lookup to the wrapped Context. Colors, drawables and
 * fonts go through ContextCompat and ResourcesCompat so they resolve the same way across API
 * levels.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class MyResourceProvider(override val context: Context) : ResourceProvider {

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The spread operator * passes each element of formatArgs as its own format argument, rather
     * than passing the whole array as one.
     */
    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String =
        context.getString(resId, *formatArgs)

    override fun getStringArray(@ArrayRes resId: Int): Array<String> {
        return context.resources.getStringArray(resId)
    }

    /**
     * quantity chooses the plural form and formatArgs fill its placeholders; they are separate, so
     * the count must also appear in formatArgs if the string shows it.
     */
    override fun getQuantityString(@PluralsRes pluralId: Int, quantity: Int, vararg formatArgs: Any): String {
        return context.resources.getQuantityString(pluralId, quantity, *formatArgs)
    }

    override fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    override fun getFont(@FontRes resId: Int): Typeface? = ResourcesCompat.getFont(context, resId)

    /**
     * Unlike getString, this keeps any styling spans defined in the resource.
     */
    override fun getText(@StringRes resId: Int): CharSequence = context.resources.getText(resId)

    override fun getImageDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(
        context,
        resId
    )
}
