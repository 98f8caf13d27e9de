/*
 * Creates a SaveUserTokenUseCase from AppPrefs and an AppsFlyerSetCustomerUserIdUseCase, both
 * resolved from the Koin scope when Koin runs this definition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.SaveUserTokenUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserTokenUseCaseSingle : (Scope, ParametersHolder) -> SaveUserTokenUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SaveUserTokenUseCase {
        // Each get() infers its type from the matching constructor parameter, so the trailing
        // comments name the slots only as labels.
        return SaveUserTokenUseCase(
            scope.get(), // AppPrefs
            scope.get(), // AppsFlyerSetCustomerUserIdUseCase
        )
    }
}
