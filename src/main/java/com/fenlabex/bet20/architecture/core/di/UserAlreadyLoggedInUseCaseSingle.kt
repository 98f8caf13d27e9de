/*
 * Creates a UserAlreadyLoggedInUseCase from a UserTokenManager and a UserAlreadyCreatePinUseCase,
 * both pulled from the Koin scope whenever Koin invokes this definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAlreadyLoggedInUseCaseSingle : (Scope, ParametersHolder) -> UserAlreadyLoggedInUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UserAlreadyLoggedInUseCase {
        // Both arguments take their types from the constructor parameters, and the trailing
        // comments label them without being checked.
        return UserAlreadyLoggedInUseCase(
            scope.get(), // UserTokenManager
            scope.get(), // UserAlreadyCreatePinUseCase
        )
    }
}
