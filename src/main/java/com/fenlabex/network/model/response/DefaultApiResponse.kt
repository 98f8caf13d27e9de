package com.fenlabex.network.model.response

/**
 * Response with a required status string and code, an optional list of messages and a single
 * message that defaults to null.
 */
data class DefaultApiResponse(
    val status: String,
    val code: Int,
    val messages: List<String>?,
    val message: String? = null
)
