/*
 * Use case contract that maps a BetDurationDTO to the request model sent as a metric.
 */
package com.fenlabex.bet20.architecture.features.bet_duration.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.bet_duration.BetDurationRequestModel

internal interface CreateBetDurationMetricUseCase : UseCase<BetDurationDTO, BetDurationRequestModel>
