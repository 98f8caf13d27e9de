package com.fenlabex.network.retrofit

/**
 * The "api" and "sb-api" path segments that RetrofitClient appends to a base URL.
 */
internal enum class ApiType(val type: String) {
    API("api"),
    SB_API("sb-api")
}
