/*
 * Declares a use case that sends a password reset link for a SendResetLinkRequest, returning
 * OperationStatus<Unit>.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.SendResetLinkRequest
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface SendResetLinkUseCase : UseCase<SendResetLinkRequest, OperationStatus<Unit>>
