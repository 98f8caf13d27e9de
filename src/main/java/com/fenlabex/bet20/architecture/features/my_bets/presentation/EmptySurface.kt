/*
 * Uses Surface's default shape, color and elevation; the content lambda adds no UI of its own.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Wraps the empty EmptySurfaceContent in a Surface, so only the surface itself draws.
 */
@Composable
private fun EmptySurface() {
    Surface(content = { EmptySurfaceContent() })
}
