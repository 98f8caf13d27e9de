/*
 * Koin definition that builds GetAppsFlyerGaidUseCase around the AppPrefs taken from the resolving
 * scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.GetAppsFlyerGaidUseCase
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GetAppsFlyerGaidUseCase from the unqualified AppPrefs binding, so it reads whatever the
 * save use case stored there.
 */
internal object GetAppsFlyerGaidUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetAppsFlyerGaidUseCase> {
    /**
     * No runtime parameters are read; AppPrefs is found by class alone, with no qualifier.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetAppsFlyerGaidUseCase = GetAppsFlyerGaidUseCase(
        scope.get(AppPrefs::class, null, null),
    )
}
