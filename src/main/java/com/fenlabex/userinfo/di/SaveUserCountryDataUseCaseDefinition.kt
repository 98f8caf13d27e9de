/*
 * Creates the country-data save use case for Koin, injecting the preferences store and a
 * serializer, the same two dependencies the read counterpart takes.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userCountryData.SaveUserCountryDataUseCase
import com.fenlabex.userinfo.domain.user.domain.userCountryData.SaveUserCountryDataUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserCountryDataUseCaseDefinition : (Scope, ParametersHolder) -> SaveUserCountryDataUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserCountryDataUseCase {
        // Arguments are named, so reordering the constructor's parameters does not change which
        // resolved value goes where.
        return SaveUserCountryDataUseCaseImpl(
            appPrefs = scope.get(),
            serializer = scope.get()
        )
    }
}
