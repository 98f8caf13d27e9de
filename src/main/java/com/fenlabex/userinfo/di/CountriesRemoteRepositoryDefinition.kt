/*
 * Builds the countries remote repository for Koin by resolving the user info API from the calling
 * scope and wrapping it in the concrete implementation.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.userinfo.domain.common.data.CountriesRemoteRepository
import com.fenlabex.userinfo.domain.common.data.CountriesRemoteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountriesRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> CountriesRemoteRepository {
    /**
     * Each call creates a new instance, and Koin throws if no UserInfoApi is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountriesRemoteRepository =
        CountriesRemoteRepositoryImpl(
            scope.get<UserInfoApi>()
        )
}
