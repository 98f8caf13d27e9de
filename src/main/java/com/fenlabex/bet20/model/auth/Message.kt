/*
 * Response carrying an untyped messages payload and a token string.
 */
package com.fenlabex.bet20.model.auth

data class Message(
    val messages: Any? = null,
    val token: String = ""
)
