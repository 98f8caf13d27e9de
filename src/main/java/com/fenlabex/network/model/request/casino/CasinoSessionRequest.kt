/*
 * Wraps the casino session details under a single data property.
 */
package com.fenlabex.network.model.request.casino

data class CasinoSessionRequest(
    val data: CasinoSessionRequestData
)
