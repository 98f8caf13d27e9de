/*
 * Loads the login configuration from the repository and turns it into a LoginConfigurationModel
 * for callers. A successful response is mapped together with the resource provider and the stored
 * registration IP data. A failed response, or a successful one with no body, becomes an
 * OperationStatus.Error.
 */
package com.fenlabex.bet20.architecture.features.configuration.domain

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.configuration.data.LoadLoginConfigurationRepository
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.configuration.map.mapLoginConfigurationModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.network.retrofit.ApiResult

class LoadLoginConfigurationUseCaseImpl(
    private val loadLoginConfigurationRepository: LoadLoginConfigurationRepository,
    private val resourceProvider: ResourceProvider,
    private val registrationIpDataManager: RegistrationIpDataManager

) : LoadLoginConfigurationUseCase {
    override suspend fun execute(input: Unit): OperationStatus<LoginConfigurationModel> {
        return when (val filledLoginConfiguration = loadLoginConfigurationRepository.loadLoginConfiguration()) {
            is ApiResult.Success -> {
                // A null value returns early from execute with an error before
                // getRegistrationIpData is called. Otherwise the value, the resource provider and
                // the IP data go to mapLoginConfigurationModel.
                OperationStatus.Success(
                    mapLoginConfigurationModel(
                        filledLoginConfiguration.value
                            ?: return OperationStatus.Error("Login configuration is empty"),
                        resourceProvider = resourceProvider,
                        ipData = registrationIpDataManager.getRegistrationIpData()
                    )
                )
            }

            is ApiResult.Error -> OperationStatus.Error(
                filledLoginConfiguration.message
            )
        }
    }
}
