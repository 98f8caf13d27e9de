/*
 * Pairs an optional, mutable user with an integer error code that defaults to zero.
 */
package com.fenlabex.network.model.response.userInfo

data class GetInfo(
    var user: User? = null,
    val apiErrorCode: Int = 0
)
