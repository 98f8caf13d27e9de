/*
 * User configuration: a responsible gaming tools flag and nested, non-null sport settings.
 */
package com.fenlabex.network.model.response.configurations

import androidx.annotation.Keep

@Keep
data class ConfigUser(
    val responsibleGamingTools: Boolean,
    val sport: SportConfig
)
