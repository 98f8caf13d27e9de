/*
 * Gives BalanceView a click callback whose invoke just returns Unit.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

internal object ComposableSingletonsActionBarKt19_1 : Function0<Unit> {
  override fun invoke() {
    return Unit
  }
}
