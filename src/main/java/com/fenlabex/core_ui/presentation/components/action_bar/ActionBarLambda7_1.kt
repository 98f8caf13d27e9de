/*
 * Singleton no-op back callback; invoke returns without any effect.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

internal object ActionBarLambda7_1: Function0<Unit> {
    override fun invoke() {}
}
