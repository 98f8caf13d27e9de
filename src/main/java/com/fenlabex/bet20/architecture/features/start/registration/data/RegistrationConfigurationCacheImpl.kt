/*
 * Keeps registration configurations in memory. Adding appends non-null entries to a list, and
 * lookup returns the first entry with a matching provider type id. Updating publishes a
 * configuration as the current one to flow collectors. The list and the current value are
 * independent, so adding never changes the current value and updating never touches the list.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data

import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class RegistrationConfigurationCacheImpl : RegistrationConfigurationCache {

    /**
     * The state starts at null and filterNotNull hides it, so collectors get nothing until the
     * first non-null update; a later null emit sends nothing new, and an emit equal to the current
     * value is not delivered again.
     */
    private val _currentRegistrationConfigFlow = MutableStateFlow<InternalRegistrationConfiguration?>(null)
    override fun getCurrentRegistrationConfigFlow(): Flow<InternalRegistrationConfiguration> =
        _currentRegistrationConfigFlow.filterNotNull()

    private val registrationConfigList: MutableList<InternalRegistrationConfiguration> = mutableListOf()

    override suspend fun addRegistrationConfigToLocal(registrationConfig: InternalRegistrationConfiguration?) {
        // Null is ignored, and duplicates are appended rather than replaced.
        registrationConfig?.let { registrationConfigList.add(it) }
    }

    override suspend fun updateRegistrationConfigWithLocalByProviderId(registrationConfig: InternalRegistrationConfiguration?) =
        _currentRegistrationConfigFlow.emit(registrationConfig)

    /**
     * Because duplicates stay in the list, the earliest added match wins; a null id matches only
     * entries whose providerTypeId is also null.
     */
    override suspend fun isLocalRegistrationConfigContainsProviderId(providerTypeId: Int?): InternalRegistrationConfiguration? =
        registrationConfigList.firstOrNull { it.providerTypeId == providerTypeId }
}
