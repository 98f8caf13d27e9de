/*
 * Sport with id, name and numeric type, none of them defaulted.
 */
package com.fenlabex.network.model.response.common

data class Sport(
    val id: Long,
    val name: String,
    val type: Long
)
