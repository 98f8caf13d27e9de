/*
 * Contract for a use case that takes no input and returns nothing.
 */
package com.fenlabex.bet20.architecture.features.configuration.domain

import com.fenlabex.core.domain.UseCase

interface LoadConfigurationUseCase : UseCase<Unit, Unit>
