/*
 * Declares one call that returns the user agent as a non-null String.
 */
package com.fenlabex.network.domain.provider

interface UserAgentProvider {
    fun getUserAgent(): String
}
