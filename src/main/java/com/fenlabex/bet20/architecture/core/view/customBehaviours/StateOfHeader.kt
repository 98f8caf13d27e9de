/*
 * Two-value enum naming a header position: UP or DOWN.
 */
package com.fenlabex.bet20.architecture.core.view.customBehaviours

enum class StateOfHeader {
    UP, DOWN
}
