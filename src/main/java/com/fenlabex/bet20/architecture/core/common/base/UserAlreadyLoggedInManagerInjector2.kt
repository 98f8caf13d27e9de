/*
 * Supplies a UserAlreadyLoggedInManager on demand by resolving it from the Koin scope of the held
 * Android component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserAlreadyLoggedInManagerInjector2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserAlreadyLoggedInManager {
    override fun invoke(): UserAlreadyLoggedInManager {
        // A null qualifier selects the unqualified definition and a null parameter factory passes
        // no parameters. Koin throws if no definition matches.
        return callbacks.getKoinScope()
            .get(UserAlreadyLoggedInManager::class, qualifier, parameters)
    }
}
