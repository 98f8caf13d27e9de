/*
 * Koin definition that builds UserAlreadyCreatePinUseCase over AppPrefs, looked up the same
 * unqualified way as in SaveAppsFlyerGaidUseCaseDefinition.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyCreatePinUseCase
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for UserAlreadyCreatePinUseCase; resolves the AppPrefs binding with no qualifier,
 * so a missing AppPrefs definition fails at resolution time.
 */
internal object UserAlreadyCreatePinUseCaseDefinition :
    Function2<Scope, ParametersHolder, UserAlreadyCreatePinUseCase> {
    /**
     * Parameters are ignored; each call makes a new use case.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): UserAlreadyCreatePinUseCase = UserAlreadyCreatePinUseCase(
        scope.get(AppPrefs::class, null, null),
    )
}
