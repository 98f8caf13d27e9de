/*
 * Holds the login configuration status in one state flow that starts as null and is filled by
 * tryToLoadLoginConfiguration. The use case runs only when nothing is stored yet or the stored
 * status is an error, so any other status is reused and an error is retried on the next call.
 * Every returned flow reads this same shared state.
 */
package com.fenlabex.bet20.architecture.features.configuration.data

import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadLoginConfigurationUseCase
import com.fenlabex.core.domain.OperationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class LoginConfigurationManagerImpl(
    private val loadLoginConfigurationUseCase: LoadLoginConfigurationUseCase
) : LoginConfigurationManager {

    /**
     * Null means no load has finished yet, and filterNotNull hides it from observers.
     */
    private val _loginConfigurationFlow: MutableStateFlow<OperationStatus<LoginConfigurationModel>?> = MutableStateFlow(null)

    override fun getLoginConfigurationFlow(): Flow<OperationStatus<LoginConfigurationModel>> {
        return _loginConfigurationFlow.filterNotNull()
    }

    override suspend fun transformLoginConfiguration(model: OperationStatus<LoginConfigurationModel>) {
        // The mapped flow is built but never collected
        _loginConfigurationFlow.map { it == model }
    }

    override suspend fun tryToLoadLoginConfiguration(): Flow<OperationStatus<LoginConfigurationModel>> {
        // Returning early here skips a new request whenever an earlier result is kept.
        if (_loginConfigurationFlow.value != null && _loginConfigurationFlow.value !is OperationStatus.Error) {
            return getLoginConfigurationFlow().filterNotNull()
        }
        val model: OperationStatus<LoginConfigurationModel> = loadLoginConfigurationUseCase.execute(Unit)
        // Updates the shared state, so existing collectors receive the new status too.
        _loginConfigurationFlow.emit(model)
        return getLoginConfigurationFlow().filterNotNull()
    }
}
