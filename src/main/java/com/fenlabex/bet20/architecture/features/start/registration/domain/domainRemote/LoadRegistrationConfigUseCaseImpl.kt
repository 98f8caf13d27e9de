/*
 * Loads the registration configuration from the repository for a provider and a Google Play flag,
 * and maps a successful response into InternalRegistrationConfiguration.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote

import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationRepository
import com.fenlabex.bet20.architecture.features.start.registration.domain.mapConfigRegistrationChildToInternalRegistrationConfiguration
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration
import com.fenlabex.network.retrofit.ApiResult

class LoadRegistrationConfigUseCaseImpl(
    private val registrationRepository: RegistrationRepository
) : LoadRegistrationConfigUseCase {

    /**
     * An ApiResult.Error is not passed on: any failure becomes null, so callers cannot tell kinds
     * of error apart from the return value.
     */
    override suspend fun execute(input: ConfigParams): InternalRegistrationConfiguration? {
        return when (val result = registrationRepository.loadRegistrationConfigurations(
            provider = input.provider,
            fromGooglePlay = input.fromGooglePlay
        )) {
            is ApiResult.Success -> result.value.mapConfigRegistrationChildToInternalRegistrationConfiguration(
                providerTypeId = input.provider
            )
            is ApiResult.Error -> null
        }
    }

    /**
     * provider may be null. The same value goes to the repository and to the mapper as
     * providerTypeId.
     */
    data class ConfigParams(
        val provider: Int?,
        val fromGooglePlay: Boolean
    )
}
