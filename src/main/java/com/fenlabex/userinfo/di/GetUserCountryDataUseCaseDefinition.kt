/*
 * Creates the country-data read use case when Koin asks for it, taking both the preferences store
 * and a serializer from the calling scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userCountryData.GetUserCountryDataUseCase
import com.fenlabex.userinfo.domain.user.domain.userCountryData.GetUserCountryDataUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserCountryDataUseCaseDefinition : (Scope, ParametersHolder) -> GetUserCountryDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserCountryDataUseCase {
        // Both arguments are looked up by the constructor's parameter types, so each type must be
        // resolvable from this scope.
        return GetUserCountryDataUseCaseImpl(
            appPrefs = scope.get(),
            serializer = scope.get()
        )
    }
}
