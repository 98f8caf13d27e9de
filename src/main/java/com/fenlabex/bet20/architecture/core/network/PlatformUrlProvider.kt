/*
 * Returns EnvironmentControl.platformUrl, read fresh on each getUrl call and stored in url, or an
 * empty string when it is null.
 */
package com.fenlabex.bet20.architecture.core.network

import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.core.domain.provider.BaseUrlProvider

class PlatformUrlProvider : BaseUrlProvider {
    override fun getUrl(): String {
        url = EnvironmentControl.platformUrl
        return url ?: ""
    }

    private var url: String? = null
}
