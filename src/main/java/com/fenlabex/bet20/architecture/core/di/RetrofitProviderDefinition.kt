/*
 * Koin definition that builds a RetrofitProvider, as opposed to NewRetrofitProvider, taking gson
 * and both managers from the scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetrofitProviderDefinition : Function2<Scope, ParametersHolder, RetrofitProvider> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RetrofitProvider {
        // Context comes from androidContext(), which Koin resolves only when an Android context
        // was registered when Koin started.
        return RetrofitProvider(
            context = scope.androidContext(),
            gson = scope.get(),
            userTokenManager = scope.get(),
            appsFlyerGaidManager = scope.get()
        )
    }
}
