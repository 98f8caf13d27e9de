/*
 * Builds a SaveUserOddFormatUseCaseImpl and returns it as the SaveUserOddFormatUseCase interface,
 * with a UserInfoRepository and AppPrefs resolved from the Koin scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.domain.SaveUserOddFormatUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveUserOddFormatUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserOddFormatUseCaseFactory : (Scope, ParametersHolder) -> SaveUserOddFormatUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SaveUserOddFormatUseCase {
        // The two arguments are resolved in constructor order, by type, just as in
        // LoadUserRemotePreferencesUseCaseFactory.
        return SaveUserOddFormatUseCaseImpl(
            scope.get(), // UserInfoRepository
            scope.get(), // AppPrefs
        )
    }
}
