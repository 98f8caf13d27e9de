/*
 * Gets the shared AmplitudeUtils instance for a Koin component from Koin. The lookup uses the
 * component's own scope when it has one, so scoped definitions take priority. Otherwise it falls
 * back to the global root scope.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves AmplitudeUtils from the component's own scope, or from the root scope otherwise
class AmplitudeUtilsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) {
    fun invoke(): AmplitudeUtils {
        val scope = if (component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope
        // The qualifier and the parameters lambda pass straight to Koin; a null qualifier selects
        // the unqualified definition, and the lambda runs only if Koin needs to build a new
        // instance.
        return scope.get<AmplitudeUtils>(qualifier, parameters = parameters)
    }
}
