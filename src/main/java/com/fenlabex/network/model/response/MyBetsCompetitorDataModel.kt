/*
 * Holds a competitor's id, name and country id from a response.
 */
package com.fenlabex.network.model.response

data class MyBetsCompetitorDataModel(
    val id: Long,
    val name: String,
    val countryId: Long
)
