package com.fenlabex.bet20.extensions

/**
 * "single" gives "Single"; the other characters are left as they are.
 */
fun String.capitalizeFirstChar(): String = replaceFirstChar { it.uppercase() }
