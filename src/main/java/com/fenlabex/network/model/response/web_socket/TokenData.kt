/*
 * Holds a single token string; being a data class, instances compare by value.
 */
package com.fenlabex.network.model.response.web_socket

data class TokenData(
    val token: String,
)
