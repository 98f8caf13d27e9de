/*
 * One selectable nationality entry, pairing a numeric id with its display title.
 */
package com.fenlabex.network.model.response.registration

data class Nationality(
    val id: Int,
    val title: String
)
