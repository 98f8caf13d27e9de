/*
 * A use case that turns a ChangePasswordRequest into an OperationStatus carrying no value.
 */
package com.fenlabex.bet20.architecture.features.changePassword.domain

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.changePassword.ChangePasswordRequest

interface ChangePasswordUseCase : UseCase<ChangePasswordRequest, OperationStatus<Unit>>
