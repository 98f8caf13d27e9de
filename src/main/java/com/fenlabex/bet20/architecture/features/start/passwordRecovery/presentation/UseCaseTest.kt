/*
 * Implements the Use contract for a login configuration input. The login configuration manager is
 * supplied through the constructor.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation

import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel

internal class UseCaseTest(
    private val loginConfigurationManager: LoginConfigurationManager
) : Use {

    override suspend fun execute(input: LoginConfigurationModel) {

    }
}
