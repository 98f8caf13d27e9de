/*
 * Singleton onRefresh callback for ActionBarLambda9; invoking it does nothing.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

internal object ActionBarLambda9_1: Function0<Unit> {
    override fun invoke() {}
}
