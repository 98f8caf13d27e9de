/*
 * Supplies Koin with a device ID provider backed by the Android implementation. The object doubles
 * as the definition function itself.
 */
package com.fenlabex.bet20.architecture.core.di

import android.content.Context
import com.fenlabex.bet20.architecture.core.network.AndroidIdProvider
import com.fenlabex.network.domain.provider.DeviceIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeviceIdProviderDefinition : ((Scope, ParametersHolder) -> DeviceIdProvider) {

    override fun invoke(scope: Scope, holder: ParametersHolder): DeviceIdProvider {
        // Context is pulled from the resolving scope, so it must be bound before this provider is
        // first requested.
        return AndroidIdProvider(scope.get<Context>())
    }
}
