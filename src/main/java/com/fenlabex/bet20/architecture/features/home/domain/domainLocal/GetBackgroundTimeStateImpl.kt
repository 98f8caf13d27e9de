/*
 * Chooses the PIN screen once the background time passes one minute.
 */
package com.fenlabex.bet20.architecture.features.home.domain.domainLocal

private const val ONE_MINUTE = 60 * 1000L

class GetBackgroundTimeStateImpl : GetBackgroundTimeState {
    override suspend fun execute(input: Long): BackgroundTimeState {

        // The check is strict, so exactly 60,000 ms still gives Continue and 60,001 ms gives
        // OpenPin.
        return if (input > ONE_MINUTE)
            BackgroundTimeState.OpenPin
        else
            BackgroundTimeState.Continue
    }
}
