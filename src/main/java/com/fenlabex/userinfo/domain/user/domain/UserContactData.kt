/*
 * Carries a user's contact and personal details as plain strings; only phoneFlagPath may be null,
 * and it defaults to null when omitted.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserContactData(
    val email: String,
    val phoneFlagPath: String? = null,
    val phonePrefix: String,
    val phone: String,
    val birthday: String,
    val countryName: String,
    val city: String,
    val street: String,
    val postCode: String,
    val fullName: String,
    val firstName: String,
    val lastName: String,
    val personalCode: String,
)
