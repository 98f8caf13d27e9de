/*
 * Builds a SocketDataStoreImpl, typed as SocketDataStore, from a socket manager, socket logger,
 * logged-in manager and dispatchers, all taken from the Koin scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.core.socket.SocketDataStoreImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocketDataStoreSingle : (Scope, ParametersHolder) -> SocketDataStore {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SocketDataStore {
        // The four get() calls resolve in constructor order, and if any of these types is missing
        // from the scope, Koin throws during resolution.
        return SocketDataStoreImpl(
            scope.get(), // SocketManager
            scope.get(), // SocketLogger
            scope.get(), // UserAlreadyLoggedInManager
            scope.get(), // AppDispatchers
        )
    }
}
