/*
 * Koin definition object for the NetworkManager type, backed by NetworkManagerImpl.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.core.network.NetworkManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * NetworkManagerImpl takes no dependencies, so this binding ignores scope and parameters.
 */
internal object NetworkManagerDefinition : Function2<Scope, ParametersHolder, NetworkManager> {
    /**
     * Each call builds a new NetworkManagerImpl; whether one instance is reused depends on how a
     * module registers this definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): NetworkManager = NetworkManagerImpl()
}
