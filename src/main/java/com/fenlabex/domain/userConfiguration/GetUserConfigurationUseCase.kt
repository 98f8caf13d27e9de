/*
 * Declares a use case with no real input that yields a nullable user configuration entity.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.core.domain.UseCase
import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal interface GetUserConfigurationUseCase : UseCase<Unit, UserConfigurationEntity?>
