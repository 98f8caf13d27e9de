/*
 * Koin definition for the currency-code save use case, constructed over the preferences store
 * resolved from the scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.SaveUserCurrencyCodeUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.SaveUserCurrencyCodeUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveUserCurrencyCodeUseCaseDefinition : (Scope, ParametersHolder) -> SaveUserCurrencyCodeUseCase {
    /**
     * The ParametersHolder is part of the function shape only; nothing in it reaches the instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveUserCurrencyCodeUseCase {
        return SaveUserCurrencyCodeUseCaseImpl(
            appPrefs = scope.get(),
        )
    }
}
