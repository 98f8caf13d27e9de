/*
 * Three-state light animation value, where NULL is a named constant and not Kotlin null.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

enum class LightAnimationState {
    NULL,
    GREEN,
    RED,
}
