/*
 * Pairs displayed odds text with its highlight state, defaulting to "--".
 */
package com.fenlabex.bet20.architecture.features.fullLeague.presentation

data class OddsWithAnimation(
    val coef: String,
    val animationState: LightAnimationState,
) {
    constructor() : this(
        "--", LightAnimationState.NULL
    )
}
