/*
 * Supplies the injection parameters for EventListUseCase: a single Boolean false, in a new holder
 * each time it is called.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

// Provides parameters for EventListUseCase injection
internal object EventListParametersProvider : (() -> ParametersHolder) {
    override fun invoke(): ParametersHolder {
        return parametersOf(false)
    }
}
