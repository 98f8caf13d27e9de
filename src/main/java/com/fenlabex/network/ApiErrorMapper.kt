/*
 * Turns an error body string into an ApiError with Gson; malformed JSON or any other exception
 * during parsing yields null instead of propagating.
 */
package com.fenlabex.network

import com.google.gson.Gson
import com.fenlabex.core.mapper.Mapper
import com.fenlabex.network.model.error.ApiError

class ApiErrorMapper(
    private val gson: Gson
) : Mapper<String, ApiError?> {

    override fun map(from: String): ApiError? =
        try {
            gson.fromJson(from, ApiError::class.java)
        } catch (e: Exception) {
            null
        }
}
