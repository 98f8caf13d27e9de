/*
 * Passes a redirect lookup through to an AppsFlyerService that Koin resolves lazily, the first
 * time getLocationBtag is called.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.data

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppsFlyerRepository : KoinComponent {
    private val service: AppsFlyerService by inject()

    suspend fun getLocationBtag(pid: String, bid: String, lPid: String) = service.getLocationOfBtag(pid, bid, lPid)
}
