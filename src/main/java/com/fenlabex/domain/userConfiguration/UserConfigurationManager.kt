/*
 * Declares suspending get, save and delete operations for user configuration, where get is typed
 * as possibly null.
 */
package com.fenlabex.domain.userConfiguration

import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal interface UserConfigurationManager {
    suspend fun getUserConfiguration(): UserConfigurationEntity?
    suspend fun saveUserConfiguration(userConfiguration: UserConfigurationEntity)
    suspend fun deleteUserConfiguration()
}
