/*
 * Passes pid, bid and lPid straight to the repository's location request and returns its result
 * unchanged.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerRepository

class AppsFlyerLoadUseCase(private val repository: AppsFlyerRepository) {
    suspend fun loadBtag(pid: String, bid: String, lPid: String) = repository.getLocationBtag(pid, bid, lPid)
}
