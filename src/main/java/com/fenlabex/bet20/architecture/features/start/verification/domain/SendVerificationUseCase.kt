/*
 * Contract for sending a verification code: takes a VerificationModel and returns an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.start.verification.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.retrofit.ApiResult

interface SendVerificationUseCase : UseCase<SendVerificationUseCaseImpl.VerificationModel, ApiResult<Any>>
