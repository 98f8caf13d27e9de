/*
 * Describes a cache with two separate parts: a stored list of registration configurations that can
 * be searched by provider type id, and one current configuration exposed as a flow.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data

import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration

import kotlinx.coroutines.flow.Flow

interface RegistrationConfigurationCache {
    fun getCurrentRegistrationConfigFlow(): Flow<InternalRegistrationConfiguration>

    suspend fun addRegistrationConfigToLocal(registrationConfig: InternalRegistrationConfiguration?)

    suspend fun updateRegistrationConfigWithLocalByProviderId(registrationConfig: InternalRegistrationConfiguration?)

    suspend fun isLocalRegistrationConfigContainsProviderId(providerTypeId: Int?): InternalRegistrationConfiguration?
}
