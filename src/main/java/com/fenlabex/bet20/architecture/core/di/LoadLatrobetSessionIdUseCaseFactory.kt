/*
 * Middle link of the session-id chain. It pairs the repository from
 * LoadLatrobetSessionIdRepositoryFactory with UserIdManager to build the use case that
 * LatrobetManagerFactory injects.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.latrobet_session_id.data.LoadLatrobetSessionIdRepository
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LoadLatrobetSessionIdUseCase
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LoadLatrobetSessionIdUseCaseImpl
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadLatrobetSessionIdUseCaseFactory : (Scope, ParametersHolder) -> LoadLatrobetSessionIdUseCase {
    /**
     * Kotlin evaluates arguments in written order, so the repository is resolved before
     * UserIdManager. A missing binding for either one aborts construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadLatrobetSessionIdUseCase =
        LoadLatrobetSessionIdUseCaseImpl(
            repository = scope.get<LoadLatrobetSessionIdRepository>(),
            userIdManager = scope.get<UserIdManager>()
        )
}
