/*
 * Pairs a coefficient's display text with its light animation state.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

data class CoefWithAnimation (val coef: String,
                              val animationState: LightAnimationState,)
