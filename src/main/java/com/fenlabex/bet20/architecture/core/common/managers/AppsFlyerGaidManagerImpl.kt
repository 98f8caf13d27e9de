/*
 * Bridges the network layer's synchronous and suspending GAID contract onto the preference-backed
 * read and write use cases.
 */
package com.fenlabex.bet20.architecture.core.common.managers

import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import kotlinx.coroutines.runBlocking

class AppsFlyerGaidManagerImpl(
    private val saveAppsFlyerGaidUseCase: SaveAppsFlyerGaidUseCase,
    private val getAppsFlyerGaidUseCase: GetAppsFlyerGaidUseCase,
    private val appDispatchers: AppDispatchers,
) : AppsFlyerGaidManager {

    override fun getGaid(): String {
        // Blocks the calling thread until the preference read finishes on the IO dispatcher, so
        // callers get a plain String without suspending.
        return runBlocking(appDispatchers.io) {
            getAppsFlyerGaidUseCase.execute(Unit)
        }
    }

    override suspend fun saveGaid(gaid: String) {
        saveAppsFlyerGaidUseCase.execute(gaid)
    }
}
