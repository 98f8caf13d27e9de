/*
 * Three named transition directions, with no behaviour attached here.
 */
package com.fenlabex.bet20.architecture.core.common.base

enum class TransitionType {
    LEFT_RIGHT,
    UP_DOWN,
    SLIDE_DOWN
}
