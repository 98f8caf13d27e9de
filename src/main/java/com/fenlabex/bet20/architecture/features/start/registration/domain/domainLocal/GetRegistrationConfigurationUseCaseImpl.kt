/*
 * Resolves the registration configuration for an auth type through a local cache, and fills the
 * cache from a remote load when the provider is missing. The auth type is mapped to a provider id,
 * which keys every cache lookup. The cache must be filled before the lookup whose result is passed
 * back to it and returned.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal

import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationConfigurationCache
import com.fenlabex.bet20.architecture.features.start.registration.domain.mapAuthTypeToProviderType
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.LoadRegistrationConfigUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.LoadRegistrationConfigUseCaseImpl
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration

class GetRegistrationConfigurationUseCaseImpl(
    private val registrationConfigurationCache: RegistrationConfigurationCache,
    private val loadRegistrationConfigUseCase: LoadRegistrationConfigUseCase
): GetRegistrationConfigurationUseCase {

    /**
     * type is the auth type passed to mapAuthTypeToProviderType; fromGooglePlay is forwarded only
     * to the remote load.
     */
    data class RegConfigParams(val type: Int, val fromGooglePlay: Boolean)

    override suspend fun execute(input: RegConfigParams): InternalRegistrationConfiguration? {
        val providerId = mapAuthTypeToProviderType(input.type)

        // Load the configuration remotely only when it is not cached yet
        if (registrationConfigurationCache.isLocalRegistrationConfigContainsProviderId(providerId) == null) {
            val registrationConfig = loadRegistrationConfigUseCase.execute(
                LoadRegistrationConfigUseCaseImpl.ConfigParams(
                    provider = providerId,
                    fromGooglePlay = input.fromGooglePlay
                )
            )
            // Whatever the remote load returns is handed to the cache, so the lookups below can
            // find it.
            registrationConfigurationCache.addRegistrationConfigToLocal(registrationConfig)
        }
        val localRegistrationConfig = registrationConfigurationCache.isLocalRegistrationConfigContainsProviderId(providerId)
        registrationConfigurationCache.updateRegistrationConfigWithLocalByProviderId(localRegistrationConfig)
        /**
         * Returns a fresh lookup after the update, so a provider still absent after loading yields
         * null.
         */
        return registrationConfigurationCache.isLocalRegistrationConfigContainsProviderId(providerId)
    }
}
