/*
 * Wraps the registration nationality list, whose items each hold an id and title.
 */
package com.fenlabex.network.model.response.registration

data class NationalitiesResponse(
    val items: List<Nationality>
)
