/*
 * Supplies a NetworkManager on demand by resolving it from the Koin scope that getKoinScope finds
 * for the held component.
 */
package com.fenlabex.bet20.architecture.core.common.base

import android.content.ComponentCallbacks
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class NetworkManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NetworkManager {
    override fun invoke(): NetworkManager {
        // The lookup is repeated on every call, so whether callers share one instance depends on
        // how NetworkManager is declared in Koin.
        return callbacks.getKoinScope()
            .get(NetworkManager::class, qualifier, parameters)
    }
}
