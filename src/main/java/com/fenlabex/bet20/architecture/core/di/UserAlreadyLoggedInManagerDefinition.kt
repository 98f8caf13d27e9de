/*
 * Builds the already-logged-in manager for Koin by resolving its use case and dispatchers from the
 * current scope. The object serves directly as the definition function.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManagerImpl
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserAlreadyLoggedInManagerDefinition : ((Scope, ParametersHolder) -> UserAlreadyLoggedInManager) {

    override fun invoke(scope: Scope, holder: ParametersHolder): UserAlreadyLoggedInManager {
        // Arguments are positional: the use case comes first and the dispatchers second. Both must
        // be registered in the graph, or resolution fails here.
        return UserAlreadyLoggedInManagerImpl(
            scope.get<UserAlreadyLoggedInUseCase>(),
            scope.get<AppDispatchers>(),
        )
    }
}
