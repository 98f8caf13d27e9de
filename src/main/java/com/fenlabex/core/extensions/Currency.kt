/*
 * Falls back to the euro code or the euro symbol when a currency string is null.
 */
package com.fenlabex.core.extensions

fun String?.orEuro() = this ?: "EUR"

fun String?.orEuroSymbol() = this ?: "€"
