/*
 * Groups three integer codes that describe a casino error.
 */
package com.fenlabex.network.model.response.casino

data class CasinoException(
    val code: Int,
    val disabledStatusCode: Int,
    val apiErrorCode: Int,
)
