/*
 * Creates the event list repository directly with no arguments, so invoke needs nothing from the
 * scope or the parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.eventlist.data.EventListRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object EventListRepositoryDefinition : (Scope, ParametersHolder) -> EventListRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EventListRepository {
        return EventListRepository()
    }
}
