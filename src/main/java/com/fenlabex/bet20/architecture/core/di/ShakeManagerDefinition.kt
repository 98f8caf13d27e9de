/*
 * Supplies Koin with a ShakeManagerImpl that needs nothing from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.forecast.data.ShakeManager
import com.fenlabex.bet20.architecture.features.forecast.data.ShakeManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// data
internal object ShakeManagerDefinition : (Scope, ParametersHolder) -> ShakeManager {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): ShakeManager {
        // A fresh manager is made per call; sharing depends on how this definition is registered.
        return ShakeManagerImpl()
    }
}
