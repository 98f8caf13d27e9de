/*
 * Loads countries through the remote repository, flattening its ApiResult into a plain list.
 */
package com.fenlabex.userinfo.domain.counries.domain

import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.userinfo.domain.common.data.CountriesRemoteRepository

class LoadCountriesUseCaseImpl(
    private val remoteRepository: CountriesRemoteRepository,
) : LoadCountriesUseCase {

    private val countries: List<Country> = emptyList()

    private suspend fun loadData(): List<Country> {
        // An Error result becomes an empty list, so callers cannot tell a failed request from an
        // empty response.
        return when (val result = remoteRepository.getCountries()) {
            is ApiResult.Success -> result.value.countries
            is ApiResult.Error -> emptyList()
        }
    }

    /**
     * Returns the countries field only when it is non-empty; otherwise it fetches afresh via
     * loadData.
     */
    override suspend fun execute(input: Unit): List<Country> {
        if (countries.isEmpty()) {
            return loadData()
        }
        return countries
    }
}
