/*
 * Koin definition that produces a SplashService from the retrofitMainUrl property of a newly built
 * NewRetrofitProvider, with the provider's four dependencies resolved from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NewRetrofitProvider
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetrofitMainUrlDefinition : Function2<Scope, ParametersHolder, SplashService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashService {
        // SplashServiceDefinition returns the same type but reads apiClient instead of
        // retrofitMainUrl.
        return NewRetrofitProvider(
            gson = scope.get(),
            context = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get(),
        ).retrofitMainUrl
    }
}
