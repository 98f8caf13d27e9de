/*
 * Gives Koin a factory for the currency-code read use case, built over the preferences store taken
 * from the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.GetUserCurrencyCodeUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.GetUserCurrencyCodeUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserCurrencyCodeUseCaseDefinition : (Scope, ParametersHolder) -> GetUserCurrencyCodeUseCase {
    /**
     * Runtime parameters are unused, so any values passed at injection time are dropped.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserCurrencyCodeUseCase {
        return GetUserCurrencyCodeUseCaseImpl(
            appPrefs = scope.get(),
        )
    }
}
