/*
 * Supplies Koin with the user id reader, built on the app preferences that are looked up in the
 * resolving scope on every invocation.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userId.GetUserIdUseCase
import com.fenlabex.userinfo.domain.user.domain.userId.GetUserIdUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserIdUseCaseDefinition : (Scope, ParametersHolder) -> GetUserIdUseCase {
    /**
     * AppPrefs must already be registered, or resolution throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserIdUseCase =
        GetUserIdUseCaseImpl(
            scope.get<AppPrefs>()
        )
}
