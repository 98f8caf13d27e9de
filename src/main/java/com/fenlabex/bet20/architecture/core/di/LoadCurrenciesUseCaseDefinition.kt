/*
 * Koin definition that builds the currency-loading use case from the CurrenciesRepository in
 * scope. CurrenciesRepositoryDefinition supplies that repository as CurrenciesRepositoryImpl over
 * CurrenciesApi, forming the chain from API to repository to use case.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.currencies.data.CurrenciesRepository
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCase
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LoadCurrenciesUseCaseImpl depends on CurrenciesRepository, so that repository definition must be
 * present for this to resolve.
 */
internal object LoadCurrenciesUseCaseDefinition :
    Function2<Scope, ParametersHolder, LoadCurrenciesUseCase> {
    /**
     * The repository is looked up by interface with no qualifier, so only the unqualified
     * CurrenciesRepository binding is used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoadCurrenciesUseCase = LoadCurrenciesUseCaseImpl(
        scope.get(CurrenciesRepository::class, null, null),
    )
}
