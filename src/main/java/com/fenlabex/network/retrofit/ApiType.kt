package com.fenlabex.network.retrofit

/**
 * Private to this file, so the "api" and "sb-api" strings are visible only here.
 */
private enum class ApiType(val type: String) {
    API("api"),
    SB_API("sb-api")
}
