/*
 * Supplies a UserContactDataManager on demand by resolving it from the Koin scope of the held
 * Android component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserContactDataManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserContactDataManager {
    override fun invoke(): UserContactDataManager {
        // The stored qualifier and optional parameter factory are passed to Koin unchanged on
        // every call. Sharing of the result follows the Koin definition.
        return callbacks.getKoinScope()
            .get(UserContactDataManager::class, qualifier, parameters)
    }
}
