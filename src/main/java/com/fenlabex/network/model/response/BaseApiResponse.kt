/*
 * Generic response envelope with a status, an optional hash, code and message, a list of messages,
 * and typed data.
 */
package com.fenlabex.network.model.response

import com.fenlabex.core.domain.enums.ServerResponseStatus

data class BaseApiResponse<T>(
    val status: ServerResponseStatus,
    val hash: Any?,
    val code: Int?,
    val message: Any?,
    val messages: List<String>,
    val data: T
) {
    fun tryGetMessage(): String {
        // Returns message's toString when message is non-null, otherwise the first of messages,
        // which throws NoSuchElementException if that list is empty.
        return message?.toString() ?: messages.first()
    }
}
