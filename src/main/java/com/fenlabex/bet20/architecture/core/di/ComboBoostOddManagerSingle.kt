/*
 * Creates a ComboBoostOddManagerImpl and exposes it as the ComboBoostOddManager interface; it
 * needs nothing from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManagerImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComboBoostOddManagerSingle : (Scope, ParametersHolder) -> ComboBoostOddManager {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ComboBoostOddManager {
        // The constructor takes no arguments, so this line never resolves any dependency.
        return ComboBoostOddManagerImpl()
    }
}
