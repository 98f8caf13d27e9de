/*
 * Wraps a list of Country entries as one response body.
 */
package com.fenlabex.network.model.response.common

data class Countries(
    val countries: List<Country>,
)
