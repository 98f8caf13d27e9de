/*
 * Gives Koin the user points data manager, created through its no-argument constructor, so the
 * scope and parameters play no part.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserComPointsDataManagerDefinition : (Scope, ParametersHolder) -> UserComPointsDataManager {
    /**
     * Calling it twice gives two separate managers.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserComPointsDataManager = UserComPointsDataManagerImpl()
}
