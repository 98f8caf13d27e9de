/*
 * Enumerates the two kinds of HTTP client, with and without authorization.
 */
package com.fenlabex.core.domain.model

enum class OkHttpClientType {
    Authorized, Unauthorized
}
