/*
 * Singleton no-argument callback whose invoke does nothing, shared by every caller.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

internal object ActionBarLambda4_1: Function0<Unit> {
    override fun invoke() {}
}
