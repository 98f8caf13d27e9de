/*
 * Koin definition that returns SplashService from the apiClient property of a NewRetrofitProvider,
 * which it builds here from four scope-resolved dependencies; parameters passed at injection are
 * ignored.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashServiceDefinition : Function2<Scope, ParametersHolder, SplashService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashService {
        // RetrofitMainUrlDefinition yields the same type but reads the provider's retrofitMainUrl
        // property instead.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).apiClient
    }
}
