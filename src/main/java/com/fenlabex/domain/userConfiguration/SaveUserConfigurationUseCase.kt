/*
 * Declares a use case that takes a user configuration entity and returns Unit to the caller.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.core.domain.UseCase
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal interface SaveUserConfigurationUseCase : UseCase<UserConfigurationEntity, Unit>
