/*
 * Contract for loading, saving and deleting the stored user configuration entity through suspend
 * calls, with a nullable result on load.
 */
package com.fenlabex.data

import com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity

internal interface UserConfigurationLocalRepository {
   suspend fun getUserConfiguration(): UserConfigurationEntity?
   suspend fun saveUserConfiguration(userConfiguration: UserConfigurationEntity)
   suspend fun deleteUserConfiguration()

}
