/*
 * Builds a VideoViewModel for Koin from the network manager and app preferences found in the
 * calling scope, ignoring the parameters holder.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.videoIntegration.presentation.VideoViewModel
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoViewModelDefinition : (Scope, ParametersHolder) -> VideoViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VideoViewModel {
        // Order follows the constructor: network manager first, then preferences.
        return VideoViewModel(
            scope.get<NetworkManager>(),
            scope.get<AppPrefs>(),
        )
    }
}
