/*
 * Declares the use case that turns a raw authentication API response into a sorted login outcome
 * for the caller.
 */
package com.fenlabex.bet20.architecture.features.start.login.domain

import com.fenlabex.bet20.architecture.features.start.login.data.CatchAuthErrorsResponse
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.auth.AuthResponse

interface CatchAuthErrorsUseCase : UseCase<BaseApiResponse<AuthResponse>, CatchAuthErrorsResponse>
