/*
 * Holds tip text with its market, vendor and outcome ids; the specifier may be null.
 */
package com.fenlabex.network.model.response.full_event

data class TipDetail(
    val text: String,
    val marketId: Long,
    val vendorId: String,
    val outcomeId: Long,
    val specifier: String?,
)
