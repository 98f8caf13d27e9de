/*
 * Contract for a use case that takes no input and reports the login configuration, or an error, as
 * an OperationStatus.
 */
package com.fenlabex.bet20.architecture.features.configuration.domain

import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface LoadLoginConfigurationUseCase : UseCase<Unit, OperationStatus<LoginConfigurationModel>>
