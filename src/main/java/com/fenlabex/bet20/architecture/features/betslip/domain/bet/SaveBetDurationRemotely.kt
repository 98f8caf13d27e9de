/*
 * Passes a bet duration request to the remote save use case. Being private, it can be called only
 * from this file.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel

private suspend fun BetUseCase.saveBetDurationRemotely(data: BetDurationRequestModel) {
    saveBetDurationToRemoteUseCase.execute(data)
}
