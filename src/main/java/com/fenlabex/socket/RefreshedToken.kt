/*
 * Suspends on the supplied callback and returns the token string it yields.
 */
package com.fenlabex.socket

public suspend fun refreshedToken(tokenRefreshCallback: suspend () -> String): String {

    return tokenRefreshCallback()
}
