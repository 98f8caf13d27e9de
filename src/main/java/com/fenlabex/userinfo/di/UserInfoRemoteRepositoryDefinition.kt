/*
 * Creates the user info remote repository for Koin, built from the UserInfoApi looked up in the
 * calling scope.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.userinfo.domain.common.data.UserInfoRemoteRepository
import com.fenlabex.userinfo.domain.common.data.UserInfoRemoteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInfoRemoteRepositoryDefinition :
    (Scope, ParametersHolder) -> UserInfoRemoteRepository {
    /**
     * Each call wraps the resolved API in a new repository. Resolution fails if UserInfoApi is not
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoRemoteRepository =
        UserInfoRemoteRepositoryImpl(
            scope.get<UserInfoApi>()
        )
}
