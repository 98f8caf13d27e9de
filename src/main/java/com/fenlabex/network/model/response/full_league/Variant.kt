/*
 * Pairs a numeric variant id with a name that may be null.
 */
package com.fenlabex.network.model.response.full_league

data class Variant(
    val id: Long,
    val name: String?
)
