/*
 * Implements a no-argument function that returns Unit with no other effect.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

internal object ComposableSingletonsActionBarKt15_1 : Function0<Unit> {
  override fun invoke() {
    return Unit
  }
}
