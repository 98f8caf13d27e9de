/*
 * Declares a use case that checks a recovery token string, returning OperationStatus<Unit>.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface CheckRecoveryTokenUseCase : UseCase<String, OperationStatus<Unit>>
