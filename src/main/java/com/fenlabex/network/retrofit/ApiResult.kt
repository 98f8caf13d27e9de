/*
 * Models a call's outcome as Success wrapping a value or Error carrying a message, its throwable,
 * a category and optional extra details.
 */
package com.fenlabex.network.retrofit

sealed class ApiResult<T> {
    class Success<T>(val value: T) : ApiResult<T>()
    class Error<T>(
        val message: String,
        val throwable: Throwable,
        val type: Type,
        val apiErrorCode: Int? = null,
        val verificationAuthType: Int? = null,
        val code: Int? = null,
        val hashMap: HashMap<String, String>? = null,
        val data: T? = null,
        val listMessages: List<String>? = null
    ) : ApiResult<T>() {
        /**
         * Category of failure; every Error must name one, unlike the optional fields.
         */
        enum class Type {
            REQUEST,
            SERVER,
            UNAUTHORIZED,
            FORBIDDEN,
            BANNED,
            GLOBAL,
            UNKNOWN,
            CANCELLED,
            UN_PROCESSABLE_ENTITY
        }
    }
}
