/*
 * Supplies an AppLanguageManager on demand by resolving it from the Koin scope that getKoinScope
 * finds for the held component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppLanguageManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppLanguageManager {
    override fun invoke(): AppLanguageManager {
        // A null qualifier picks the unqualified definition, and a null parameter factory passes
        // no parameters. The lookup is repeated on every invocation.
        return callbacks.getKoinScope()
            .get(AppLanguageManager::class, qualifier, parameters)
    }
}
