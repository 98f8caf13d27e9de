/*
 * Three fixed states, where NULL is an ordinary constant, not Kotlin null.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

enum class LightAnimationState {
    NULL,
    GREEN,
    RED
}
