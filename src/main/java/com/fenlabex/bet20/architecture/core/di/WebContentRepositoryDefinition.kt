/*
 * Creates the web content repository around the pay session API resolved from the scope, so
 * building it needs a PaySessionApi definition in the container.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.web.data.WebContentRepository
import com.fenlabex.network.api.userinfo.PaySessionApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition.
internal object WebContentRepositoryDefinition : (Scope, ParametersHolder) -> WebContentRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebContentRepository {
        return WebContentRepository(scope.get<PaySessionApi>())
    }
}
