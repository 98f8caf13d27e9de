/*
 * Declares a use case that takes a ResetPasswordRequest and reports the outcome of the reset as
 * OperationStatus<Unit>.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.ResetPasswordRequest
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface PasswordRecoveryUseCase : UseCase<ResetPasswordRequest, OperationStatus<Unit>>
