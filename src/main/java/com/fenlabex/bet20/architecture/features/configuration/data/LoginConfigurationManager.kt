/*
 * Exposes the login configuration status as a flow and loads it on demand:
 * tryToLoadLoginConfiguration fills the status, and getLoginConfigurationFlow observes it.
 */
package com.fenlabex.bet20.architecture.features.configuration.data

import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.core.domain.OperationStatus
import kotlinx.coroutines.flow.Flow

internal interface LoginConfigurationManager {

    fun getLoginConfigurationFlow(): Flow<OperationStatus<LoginConfigurationModel>>

    suspend fun transformLoginConfiguration(model: OperationStatus<LoginConfigurationModel>)

    suspend fun tryToLoadLoginConfiguration(): Flow<OperationStatus<LoginConfigurationModel>>
}
