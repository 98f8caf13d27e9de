/*
 * Koin definition for the has-password manager, combining the get and save has-password use cases
 * resolved from the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManagerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserHasPasswordManagerDefinition : (Scope, ParametersHolder) -> UserHasPasswordManager {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserHasPasswordManager {
        // Named arguments keep each use case matched to its constructor parameter even though this
        // call lists get before save.
        return UserHasPasswordManagerImpl(
            getUserHasPasswordUseCase = scope.get(),
            saveUserHasPasswordUseCase = scope.get()
        )
    }
}
