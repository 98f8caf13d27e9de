/*
 * Supplies Koin with the mobile user-agent provider, which needs nothing from the dependency
 * graph.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.MobileUserAgentProvider
import com.fenlabex.network.domain.provider.UserAgentProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserAgentProviderDefinition : ((Scope, ParametersHolder) -> UserAgentProvider) {

    override fun invoke(scope: Scope, holder: ParametersHolder): UserAgentProvider {
        // Each invocation creates a new instance; whether Koin reuses it depends on how this
        // definition is registered.
        return MobileUserAgentProvider()
    }
}
