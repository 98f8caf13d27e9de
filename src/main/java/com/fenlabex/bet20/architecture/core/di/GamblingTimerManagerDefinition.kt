/*
 * Gives Koin a GamblingTimerManagerImpl with no dependencies; nothing is read from the scope or
 * the parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// domain
internal object GamblingTimerManagerDefinition : (Scope, ParametersHolder) -> GamblingTimerManager {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder): GamblingTimerManager {
        // Every call creates a new instance; sharing depends on how Koin registers this
        // definition.
        return GamblingTimerManagerImpl()
    }
}
