/*
 * Resolves AmplitudeUtils from Koin on demand. Because it is a Function0, it can be handed to
 * lazy, and the lookup then runs on the property's first read. The qualifier and parameter
 * supplier are forwarded unchanged; with both null, the plain unqualified definition is requested.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AmplitudeUtilsLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<AmplitudeUtils> {

    override fun invoke(): AmplitudeUtils {
        // A scoped component resolves from its own scope, any other component from the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // A missing definition makes Koin throw here rather than return null.
        return scope.get(
            clazz = AmplitudeUtils::class,
            qualifier = qualifier,
            parameters = function,
        )
    }
}
