/*
 * Gives the network layer its base URL from the environment control's main URL.
 */
package com.fenlabex.bet20.architecture.core.network

import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.core.domain.provider.BaseUrlProvider

class MainUrlProvider : BaseUrlProvider {

    private var lastUrl: String? = null

    /**
     * A null main URL becomes an empty string.
     */
    override fun getUrl(): String =
        EnvironmentControl.mainUrl.also { lastUrl = it }.orEmpty()
}
