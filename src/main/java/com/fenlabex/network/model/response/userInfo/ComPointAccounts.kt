/*
 * Pairs optional sport and casino sections; either may be null, which is also the default.
 */
package com.fenlabex.network.model.response.userInfo

data class ComPointAccounts(
    val sport: Sport? = null,
    val casino: Casino? = null,
)
