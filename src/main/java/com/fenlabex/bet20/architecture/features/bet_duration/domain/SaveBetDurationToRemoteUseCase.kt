/*
 * Use case contract that sends a built metric request model and returns nothing.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel

internal interface SaveBetDurationToRemoteUseCase : UseCase<BetDurationRequestModel, Unit>
