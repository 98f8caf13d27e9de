/*
 * Builds the user id manager from the save and get user id use cases, which
 * SaveUserIdUseCaseDefinition and GetUserIdUseCaseDefinition produce, plus the app's dispatchers.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.userinfo.domain.user.domain.userId.GetUserIdUseCase
import com.fenlabex.userinfo.domain.user.domain.userId.SaveUserIdUseCase
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserIdManagerDefinition : (Scope, ParametersHolder) -> UserIdManager {
    /**
     * The three dependencies are resolved in constructor order. A missing registration for any of
     * them makes Koin throw before the manager exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserIdManager = UserIdManagerImpl(
        scope.get<SaveUserIdUseCase>(),
        scope.get<GetUserIdUseCase>(),
        scope.get<AppDispatchers>()
    )
}
