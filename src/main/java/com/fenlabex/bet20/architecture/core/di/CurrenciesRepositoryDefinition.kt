/*
 * Koin definition that creates a currencies repository from the CurrenciesApi in the resolving
 * scope, building a new instance on each call.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.currencies.data.CurrenciesRepository
import com.fenlabex.bet20.architecture.features.currencies.data.CurrenciesRepositoryImpl
import com.fenlabex.network.api.currencies.CurrenciesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds CurrenciesRepositoryImpl over CurrenciesApi under the CurrenciesRepository interface,
 * which LoadCurrenciesUseCase resolves.
 */
internal object CurrenciesRepositoryDefinition :
    Function2<Scope, ParametersHolder, CurrenciesRepository> {
    /**
     * An absent CurrenciesApi binding surfaces here, and through LoadCurrenciesUseCase, only when
     * something first resolves it, not when the module loads.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CurrenciesRepository = CurrenciesRepositoryImpl(
        scope.get(CurrenciesApi::class, null, null),
    )
}
