/*
 * Domain contract for sending an auth request: it takes an EparakstsAuthRequest and returns an
 * OperationStatus wrapping the AuthResponse.
 */
package com.fenlabex.bet20.architecture.features.start.eparaksts.domain

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.response.auth.AuthResponse

interface SendEparakstsAuthUseCase :
    UseCase<EparakstsAuthRequest, OperationStatus<AuthResponse>>
