/*
 * Describes a named form with a default and limit item lists grouped by string key.
 */
package com.fenlabex.network.model.response.configurations

import java.util.HashMap

data class ConfigForm(
    val name: String,
    val default: Default,
    val items: HashMap<String, List<LimitsItem>>
)
