/*
 * Supplies Koin with the manager for the user disable status code, built through a no-argument
 * constructor with no scope lookups.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDisableStatusCodeManagerDefinition :
    (Scope, ParametersHolder) -> UserDisableStatusCodeManager {
    /**
     * A new manager is returned every time this runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserDisableStatusCodeManager =
        UserDisableStatusCodeManagerImpl()
}
