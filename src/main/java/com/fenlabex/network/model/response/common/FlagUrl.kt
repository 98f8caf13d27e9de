/*
 * Pair of flag image URLs, one square and one rectangle.
 */
package com.fenlabex.network.model.response.common

data class FlagUrl(
    val square: String,
    val rectangle: String
)
