/*
 * Converts sizes between dp, sp and pixels. Most functions use the system Resources density, while
 * dpToPx and spToPx use the display metrics of the given context.
 */
package com.fenlabex.bet20.architecture.core.common.utlis

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * The Int versions truncate toward zero, so 5 px at density 2.0 gives 2 dp.
 */
fun Int.toDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.toPix(): Int =
    (this * Resources.getSystem().displayMetrics.density).toInt()

fun Float.toSp(): Float =
    this * Resources.getSystem().displayMetrics.scaledDensity

fun Float.toPix(): Float =
    this * Resources.getSystem().displayMetrics.density

fun Float.toDp(): Float =
    this / Resources.getSystem().displayMetrics.density

/**
 * Treats the value as dp and returns pixels, which is the same result as Float.toPix.
 */
fun Float.toDpi(): Float {
    val r = Resources.getSystem()
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, r.displayMetrics)
}


fun Int.dpToPx(context: Context): Int {
    val metrics = context.resources.displayMetrics
    // Scales by logical density (densityDpi) of the given context's display metrics.
    return (this * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

fun Float.spToPx(context: Context): Int {
    val r = context.resources
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        r.displayMetrics
    ).roundToInt()
}
