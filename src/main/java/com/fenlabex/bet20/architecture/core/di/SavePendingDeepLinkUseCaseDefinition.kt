/*
 * Constructs SavePendingDeepLinkUseCase itself rather than an Impl type, giving it prefs resolved
 * from the Koin scope by parameter type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.deep_links.SavePendingDeepLinkUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePendingDeepLinkUseCaseDefinition : Function2<Scope, ParametersHolder, SavePendingDeepLinkUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SavePendingDeepLinkUseCase {
        return SavePendingDeepLinkUseCase(
            prefs = scope.get()
        )
    }
}
