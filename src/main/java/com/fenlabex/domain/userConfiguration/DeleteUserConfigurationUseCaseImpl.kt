/*
 * Removes the user configuration through the local repository; the Unit input is ignored and
 * nothing is returned to the caller.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.data.UserConfigurationLocalRepository

internal class DeleteUserConfigurationUseCaseImpl(
    private val localRepository: UserConfigurationLocalRepository,
) : DeleteUserConfigurationUseCase {
    override suspend fun execute(input: Unit) {
        localRepository.deleteUserConfiguration()
    }
}
