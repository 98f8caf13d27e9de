/*
 * Nullable login details; every field defaults to null, so any subset can be given.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

data class Credentials(
    val email: String? = null,
    val password: String? = null,
    val phone: String? = null,
    val prefix: String? = null,
    val type: Int? = null
)
