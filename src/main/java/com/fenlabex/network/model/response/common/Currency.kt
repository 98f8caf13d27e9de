/*
 * Every field has a default, so Gson gets a no-arg constructor and absent fields keep them.
 */
package com.fenlabex.network.model.response.common

data class Currency(
    val id: Long = 0,
    val code: String = "",
    val description: String = ""
)
