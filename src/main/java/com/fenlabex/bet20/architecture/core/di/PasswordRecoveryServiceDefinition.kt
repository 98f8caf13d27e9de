/*
 * Koin definition for PasswordRecoveryService. It constructs a NewRetrofitProvider from gson,
 * context, userTokenManager and appsFlyerGaidManager resolved from the scope and returns the
 * provider's passwordRecoveryService property.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PasswordRecoveryServiceDefinition : Function2<Scope, ParametersHolder, PasswordRecoveryService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PasswordRecoveryService {
        // Construction happens on each call, and injection parameters are ignored.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).passwordRecoveryService
    }
}
