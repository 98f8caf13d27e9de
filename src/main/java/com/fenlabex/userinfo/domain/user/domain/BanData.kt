/*
 * Holds an optional ban code and message, both null by default.
 */
package com.fenlabex.userinfo.domain.user.domain

data class BanData(
    val code: Int? = null,
    val message: String? = null
)
