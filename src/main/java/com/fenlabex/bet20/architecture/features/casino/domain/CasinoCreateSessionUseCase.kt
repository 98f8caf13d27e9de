/*
 * Use case contract that takes a casino session request and returns the API response wrapping the
 * created session.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.casino.CasinoSessionRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.casino.CasinoSessionResponse

interface CasinoCreateSessionUseCase : UseCase<CasinoSessionRequest, BaseApiResponse<CasinoSessionResponse>>
