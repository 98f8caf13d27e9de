/*
 * Bottom of the session-id chain: builds the repository over LatrobetSessionIdApi.
 * LoadLatrobetSessionIdUseCaseFactory then resolves this repository as its own dependency.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.latrobet_session_id.data.LoadLatrobetSessionIdRepository
import com.fenlabex.bet20.architecture.features.latrobet_session_id.data.LoadLatrobetSessionIdRepositoryImpl
import com.fenlabex.network.api.latrobet_session_id.LatrobetSessionIdApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadLatrobetSessionIdRepositoryFactory : (Scope, ParametersHolder) -> LoadLatrobetSessionIdRepository {
    /**
     * scope.get raises a Koin error if no LatrobetSessionIdApi definition is visible, so that API
     * must be registered first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadLatrobetSessionIdRepository =
        LoadLatrobetSessionIdRepositoryImpl(
            api = scope.get<LatrobetSessionIdApi>()
        )
}
