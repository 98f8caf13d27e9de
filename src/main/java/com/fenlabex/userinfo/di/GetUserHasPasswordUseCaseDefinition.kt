/*
 * Koin definition for the has-password read use case; it wires in the preferences store resolved
 * from the requesting scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userHasPassword.GetUserHasPasswordUseCase
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.GetUserHasPasswordUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserHasPasswordUseCaseDefinition : (Scope, ParametersHolder) -> GetUserHasPasswordUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserHasPasswordUseCase {
        // The ParametersHolder is ignored, so the instance depends only on what the scope
        // provides.
        return GetUserHasPasswordUseCaseImpl(
            appPrefs = scope.get(),
        )
    }
}
