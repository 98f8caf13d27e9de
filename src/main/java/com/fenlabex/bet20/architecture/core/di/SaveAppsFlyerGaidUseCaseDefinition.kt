/*
 * Koin definition that builds SaveAppsFlyerGaidUseCase over the unqualified AppPrefs binding.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.SaveAppsFlyerGaidUseCase
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds SaveAppsFlyerGaidUseCase over AppPrefs; it writes through the same AppPrefs binding the
 * matching getter below reads from.
 */
internal object SaveAppsFlyerGaidUseCaseDefinition :
    Function2<Scope, ParametersHolder, SaveAppsFlyerGaidUseCase> {
    /**
     * Nothing beyond the AppPrefs lookup is used; a missing AppPrefs definition makes this call
     * throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SaveAppsFlyerGaidUseCase = SaveAppsFlyerGaidUseCase(
        scope.get(AppPrefs::class, null, null),
    )
}
