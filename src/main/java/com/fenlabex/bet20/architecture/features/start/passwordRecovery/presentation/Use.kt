/*
 * Declares a use case contract that takes a login configuration as input and produces no result.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation

import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.core.domain.UseCase

interface Use : UseCase<LoginConfigurationModel, Unit>
