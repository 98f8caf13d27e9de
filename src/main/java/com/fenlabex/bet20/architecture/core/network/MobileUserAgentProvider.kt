/*
 * Supplies one fixed user-agent string that does not vary by device or environment.
 */
package com.fenlabex.bet20.architecture.core.network

import com.fenlabex.network.domain.provider.UserAgentProvider

class MobileUserAgentProvider : UserAgentProvider {
    override fun getUserAgent(): String =
        "com.sampleapp-Android@1.19.1.223524"
}
