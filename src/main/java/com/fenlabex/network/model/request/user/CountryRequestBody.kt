/*
 * Holds a country's id, code and name, nested inside SaveRequestBody.
 */
package com.fenlabex.network.model.request.user

data class CountryRequestBody(
    val id: Long,
    val code: String,
    val name: String
)
