/*
 * Gets an EventListUseCase for a Koin component from Koin. The lookup uses the component's own
 * scope when it is a KoinScopeComponent; otherwise it uses the global root scope.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves EventListUseCase from the component's own scope, or from the root scope otherwise.
 */
class EventListUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) {
    /**
     * Declared as an operator, so callers can write provider() instead of provider.invoke().
     */
    operator fun invoke(): EventListUseCase {
        val scope = if (component is KoinScopeComponent) component.scope 
        else component.getKoin().scopeRegistry.rootScope
        // The parameters lambda, which can be EventListParametersProvider, is passed on
        // unevaluated; Koin calls it only when it builds the instance.
        return scope.get<EventListUseCase>(qualifier, parameters = parameters)
    }
}
