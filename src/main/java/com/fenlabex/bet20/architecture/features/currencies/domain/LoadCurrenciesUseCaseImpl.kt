/*
 * Reduces the repository's ApiResult to a plain list: the currencies on success and an empty list
 * on error, so a caller can't tell a failed load from a successful one that had no currencies.
 */
package com.fenlabex.bet20.architecture.features.currencies.domain

import com.fenlabex.bet20.architecture.features.currencies.data.CurrenciesRepository
import com.fenlabex.network.model.response.common.Currency
import com.fenlabex.network.retrofit.ApiResult

class LoadCurrenciesUseCaseImpl(
    private val repository: CurrenciesRepository
) : LoadCurrenciesUseCase {
    override suspend fun execute(input: Unit): List<Currency> {
        return when (val result = repository.loadCurrencies()) {
            is ApiResult.Success -> result.value.currencies
            is ApiResult.Error -> emptyList()
        }
    }
}
