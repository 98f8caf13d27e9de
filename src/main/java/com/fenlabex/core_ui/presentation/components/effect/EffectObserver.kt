package com.fenlabex.core_ui.presentation.components.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Hands each one-shot [effect] to [onEffect] while this composable is shown.
 */
@Composable
fun <T> EffectObserver(effect: Flow<T>, onEffect: (T) -> Unit) {
    val currentOnEffect = rememberUpdatedState(onEffect)
    LaunchedEffect(effect) {
        effect.collect { currentOnEffect.value(it) }
    }
}
