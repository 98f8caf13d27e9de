/*
 * Declares a use case that takes and returns Unit, for deleting user configuration.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.core.domain.UseCase

internal interface DeleteUserConfigurationUseCase : UseCase<Unit, Unit>
