/*
 * Holds an error body whose fields Gson fills from the JSON keys status, code, data, message and
 * params.
 */
package com.fenlabex.network.model.error

import com.google.gson.annotations.SerializedName
import com.fenlabex.core.domain.enums.ServerResponseStatus
import java.util.HashMap

/**
 * The JSON key data lands in errors; errors and params are declared nullable, and params nests a
 * string map under each key.
 */
data class ApiError(
    @SerializedName("status")
    val status: ServerResponseStatus,
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val errors: HashMap<String, String>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("params")
    val params: HashMap<String, HashMap<String, String>>?,
)
