/*
 * Creates the IP data remote repository for Koin, giving it a UserInfoApi looked up by the same
 * type the countries and user info repositories use.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.userinfo.domain.common.data.IpDataRemoteRepository
import com.fenlabex.userinfo.domain.common.data.IpDataRemoteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IpDataRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> IpDataRemoteRepository {
    /**
     * A new repository object results from each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IpDataRemoteRepository =
        IpDataRemoteRepositoryImpl(
            scope.get<UserInfoApi>()
        )
}
