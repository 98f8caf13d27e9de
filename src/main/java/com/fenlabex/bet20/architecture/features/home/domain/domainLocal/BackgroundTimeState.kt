/*
 * The two outcomes after a return from background: proceed, or show PIN.
 */
package com.fenlabex.bet20.architecture.features.home.domain.domainLocal

sealed class BackgroundTimeState {
    object Continue : BackgroundTimeState()

    object OpenPin : BackgroundTimeState()
}
