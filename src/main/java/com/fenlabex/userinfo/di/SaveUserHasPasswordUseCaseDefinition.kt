/*
 * Provides the has-password save use case to Koin, taking the preferences store from the
 * requesting scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userHasPassword.SaveUserHasPasswordUseCase
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.SaveUserHasPasswordUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserHasPasswordUseCaseDefinition : (Scope, ParametersHolder) -> SaveUserHasPasswordUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserHasPasswordUseCase {
        // The get call infers its type from appPrefs, so changing that parameter's type changes
        // what Koin must have registered.
        return SaveUserHasPasswordUseCaseImpl(
            appPrefs = scope.get(),
        )
    }
}
