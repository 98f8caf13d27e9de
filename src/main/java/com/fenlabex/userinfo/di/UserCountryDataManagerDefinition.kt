/*
 * Creates the country-data manager for Koin from the country-data save and get use cases taken
 * from the scope; LoadUserInfoUseCaseDefinition requests this manager type.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userCountryData.UserCountryDataManager
import com.fenlabex.userinfo.domain.user.domain.userCountryData.UserCountryDataManagerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserCountryDataManagerDefinition : (Scope, ParametersHolder) -> UserCountryDataManager {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserCountryDataManager {
        // Parameters passed at injection time are ignored; only scope lookups feed the
        // constructor.
        return UserCountryDataManagerImpl(
            saveUserCountryDataUseCase = scope.get(),
            getUserCountryDataUseCase = scope.get()
        )
    }
}
