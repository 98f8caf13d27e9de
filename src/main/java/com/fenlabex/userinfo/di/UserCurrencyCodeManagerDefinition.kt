/*
 * Assembles the user currency code manager from a save use case and a get use case, both looked up
 * in the Koin scope when the definition runs.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.GetUserCurrencyCodeUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.SaveUserCurrencyCodeUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserCurrencyCodeManagerDefinition :
    (Scope, ParametersHolder) -> UserCurrencyCodeManager {
    /**
     * Save is resolved before get, matching the constructor order. If either use case is
     * unregistered, Koin throws and no manager is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserCurrencyCodeManager =
        UserCurrencyCodeManagerImpl(
            scope.get<SaveUserCurrencyCodeUseCase>(),
            scope.get<GetUserCurrencyCodeUseCase>()
        )
}
