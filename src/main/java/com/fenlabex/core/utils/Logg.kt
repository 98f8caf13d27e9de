package com.fenlabex.core.utils

import timber.log.Timber

/**
 * Debug log whose message is built only when a Timber tree is planted.
 */
object Logg {
    fun debug(message: () -> String) {
        if (Timber.treeCount > 0) Timber.d(message())
    }
}

/**
 * Prefixes that group the debug messages of one feature.
 */
enum class Tag(val value: String) {
    FAST_BET("FastBet: "),
    TIMING("Timing:"),
}
