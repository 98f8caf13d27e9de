/*
 * Domain contract for loading the identity: it takes no input (Unit) and returns an
 * OperationStatus wrapping the response.
 */
package com.fenlabex.bet20.architecture.features.start.eparaksts.domain

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse

interface LoadEparakstsIdentityUseCase :
    UseCase<Unit, OperationStatus<EparakstsIdentityResponse>>
