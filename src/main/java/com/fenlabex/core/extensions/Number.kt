/*
 * Gives nullable numbers zero defaults and converts Doubles to BigDecimal.
 */
package com.fenlabex.core.extensions

import java.math.BigDecimal

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0L

fun Float?.orZero() = this ?: 0F

fun Double?.orZero() = this ?: 0.0

/**
 * Going through the string form turns 0.1 into exactly 0.1, while NaN throws and falls back to
 * 0.0.
 */
fun Double.toBigDecimalOrZero(): BigDecimal {
    return try {
        this.toString().toBigDecimal()
    } catch (e: Exception) {
        0F.toString().toBigDecimal()
    }
}

fun Int.isPositive() = this >= 0
