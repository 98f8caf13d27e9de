/*
 * Builds a LoadUserRemotePreferencesUseCaseImpl from a UserInfoRepository and AppPrefs, both taken
 * from the Koin scope, and returns it as the LoadUserRemotePreferencesUseCase interface.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.settings.domain.LoadUserRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.LoadUserRemotePreferencesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadUserRemotePreferencesUseCaseFactory : (Scope, ParametersHolder) -> LoadUserRemotePreferencesUseCase {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LoadUserRemotePreferencesUseCase {
        // The two get() calls resolve by parameter type in constructor order, and their comments
        // only label those slots; the same pair is requested by SaveUserOddFormatUseCaseFactory.
        return LoadUserRemotePreferencesUseCaseImpl(
            scope.get(), // UserInfoRepository
            scope.get(), // AppPrefs
        )
    }
}
