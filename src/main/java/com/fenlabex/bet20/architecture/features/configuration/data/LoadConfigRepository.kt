/*
 * Declares a suspending contract that loads configuration data wrapped in an ApiResult.
 */
package com.fenlabex.bet20.architecture.features.configuration.data

import com.fenlabex.network.model.response.configurations.ConfigData
import com.fenlabex.network.retrofit.ApiResult

interface LoadConfigRepository {

    suspend fun loadConfiguration(): ApiResult<ConfigData?>
}
