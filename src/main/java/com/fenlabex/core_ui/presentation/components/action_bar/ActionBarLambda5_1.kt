/*
 * Singleton callback used as the settings icon's onClick; invoking it does nothing.
 */
package com.fenlabex.core_ui.presentation.components.action_bar

internal object ActionBarLambda5_1: Function0<Unit> {
    override fun invoke() {}
}
