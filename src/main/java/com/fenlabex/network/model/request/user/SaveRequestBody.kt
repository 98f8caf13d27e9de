/*
 * Groups a user's profile fields and a nested CountryRequestBody into one request body; only id,
 * type and currency are non-null.
 */
package com.fenlabex.network.model.request.user

data class SaveRequestBody(
    val id: String,
    val type: Int,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val prefix: String?,
    val phone: String?,
    val currency: String,
    val address: String?,
    val street: String?,
    val city: String?,
    val postCode: String?,
    val birthday: String?,
    val personalCode: String?,
    val country: CountryRequestBody?,
)
