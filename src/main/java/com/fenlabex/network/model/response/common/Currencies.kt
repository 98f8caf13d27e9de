/*
 * Wraps a list of Currency entries as one response body.
 */
package com.fenlabex.network.model.response.common

data class Currencies(
    val currencies: List<Currency>,
)
