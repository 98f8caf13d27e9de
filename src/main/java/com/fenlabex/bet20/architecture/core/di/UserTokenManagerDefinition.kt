/*
 * Koin definition that binds the UserTokenManager interface to UserTokenManagerImpl, so code
 * requesting the interface receives this implementation.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserTokenManagerImpl
import com.fenlabex.network.domain.provider.UserTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTokenManagerDefinition : Function2<Scope, ParametersHolder, UserTokenManager> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserTokenManager {
        // The save-token use case, dispatchers and preferences are resolved from the scope on each
        // call.
        return UserTokenManagerImpl(
            saveUserTokenUseCase = scope.get(),
            appDispatchers = scope.get(),
            appPrefs = scope.get(),
        )
    }
}
