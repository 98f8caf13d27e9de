/*
 * Creates the deep-link use case for Koin resolution, passing in the AppPrefs bound in the
 * requesting scope. scope.get throws if no AppPrefs definition is reachable.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.deep_links.HandleDeepLinkUseCase
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HandleDeepLinkUseCaseFactory : (Scope, ParametersHolder) -> HandleDeepLinkUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HandleDeepLinkUseCase =
        HandleDeepLinkUseCase(
            appPrefs = scope.get<AppPrefs>()
        )
}
