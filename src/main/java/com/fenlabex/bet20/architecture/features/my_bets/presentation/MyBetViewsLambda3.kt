package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps the empty MyBetViewsLambda2 in a Surface, so only the surface itself draws.
 */
@Composable
private fun MyBetViewsLambda3() {
    Surface(content = { MyBetViewsLambda2() })
}
