/*
 * Holds a background image string with its numeric id and type.
 */
package com.fenlabex.core.data.models

data class SportBackground(
    val id: Long,
    val backgroundImage: String,
    val type: Long
)
