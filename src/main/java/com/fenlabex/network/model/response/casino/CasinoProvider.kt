/*
 * Holds one casino provider's id, name, title and optional logo URL.
 */
package com.fenlabex.network.model.response.casino

data class CasinoProvider(
    val id: Int?,
    val name: String,
    val title: String,
    val logoUrl: String?
)
