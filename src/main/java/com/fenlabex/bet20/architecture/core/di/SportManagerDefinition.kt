/*
 * Provides Koin a SportManagerImpl constructed without any dependencies.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.home.domain.SportManager
import com.fenlabex.bet20.architecture.features.home.domain.SportManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// domain
internal object SportManagerDefinition : (Scope, ParametersHolder) -> SportManager {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): SportManager {
        // Having no lookups, this definition resolves regardless of which other bindings are
        // registered.
        return SportManagerImpl()
    }
}
