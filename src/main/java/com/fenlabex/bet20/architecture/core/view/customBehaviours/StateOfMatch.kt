/*
 * Module-internal two-value enum separating PREMATCH matches from LIVE ones.
 */
package com.fenlabex.bet20.architecture.core.view.customBehaviours

internal enum class StateOfMatch {
    PREMATCH, LIVE
}
