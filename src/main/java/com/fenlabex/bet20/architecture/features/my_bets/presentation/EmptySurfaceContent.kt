package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.runtime.Composable

// Intentionally empty surface content
@Composable
internal fun EmptySurfaceContent() {

}
