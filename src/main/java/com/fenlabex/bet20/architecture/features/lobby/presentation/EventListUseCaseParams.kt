/*
 * Koin parameter supplier that builds a new ParametersHolder holding the single value true on each
 * call.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object EventListUseCaseParams : () -> ParametersHolder {
    override fun invoke() = parametersOf(true)
}
