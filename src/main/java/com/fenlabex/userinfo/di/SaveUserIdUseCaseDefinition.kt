/*
 * Builds the use case that saves the user id on top of AppPrefs. It pairs with
 * GetUserIdUseCaseDefinition, and UserIdManagerDefinition resolves both.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userId.SaveUserIdUseCase
import com.fenlabex.userinfo.domain.user.domain.userId.SaveUserIdUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserIdUseCaseDefinition : (Scope, ParametersHolder) -> SaveUserIdUseCase {
    /**
     * Each call yields a new use case object.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserIdUseCase =
        SaveUserIdUseCaseImpl(
            scope.get<AppPrefs>()
        )
}
