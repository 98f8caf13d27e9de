/*
 * Enumerates three positions in a sequence: first, middle and last.
 */
package com.fenlabex.bet20.architecture.features.fullEventActionBar.domain

internal enum class Index {
    FIRST, MIDDLE, LAST
}
