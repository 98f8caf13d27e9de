/*
 * Provides Koin with the user contact data manager, built directly with no scope lookups because
 * the constructor takes no arguments.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserContactDataManagerDefinition : (Scope, ParametersHolder) -> UserContactDataManager {
    /**
     * Each call produces a separate manager instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserContactDataManager = UserContactDataManagerImpl()
}
