/*
 * Resolves an EventListUseCase from Koin each time it is invoked, so it can serve as a plain
 * no-argument factory.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.features.eventlist.domain.EventListUseCase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventListUseCaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<EventListUseCase> {

    override fun invoke(): EventListUseCase = (component.let {
        // Scope components resolve from their own scope; others fall back to the Koin root scope.
        if (it is KoinScopeComponent) it.scope else it.getKoin().scopeRegistry.rootScope
    }.get(EventListUseCase::class, qualifier, parameters))
}
