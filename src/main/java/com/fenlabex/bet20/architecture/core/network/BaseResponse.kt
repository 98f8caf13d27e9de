/*
 * Generic envelope for API replies: status fields plus a typed data payload.
 */
package com.fenlabex.bet20.architecture.core.network

data class BaseResponse<T>(
    val status: String?,
    val hash: Any?,
    val code: Int?,
    val message: Any?,
    val messages: List<String>,
    val data: T
)
