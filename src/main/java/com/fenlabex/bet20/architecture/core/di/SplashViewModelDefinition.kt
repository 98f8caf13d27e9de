/*
 * Koin definition for SplashViewModel, which receives eleven dependencies from the scope. They are
 * the splash and configuration use cases, the language and background-time managers, the Firebase
 * token use case, a resource provider, the AppsFlyer GAID manager, the network manager, AppPrefs,
 * a Gson instance and the coroutine dispatchers.
 */
package com.fenlabex.bet20.architecture.core.di

import com.google.gson.Gson
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.configuration.domain.LoadConfigurationUseCase
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.splash.domain.SplashUseCase
import com.fenlabex.bet20.architecture.features.start.splash.presentation.SplashViewModel
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.preferences.AppPrefs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * Gson is resolved like any other binding, so the view model uses whatever Gson configuration
     * the container registers. All lookups are unqualified and run left to right, and a missing
     * binding stops construction with a Koin exception.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SplashViewModel = SplashViewModel(
        scope.get<SplashUseCase>(null, null),
        scope.get<AppLanguageManager>(null, null),
        scope.get<FirebaseTokenUseCase>(null, null),
        scope.get<ResourceProvider>(null, null),
        scope.get<AppsFlyerGaidManager>(null, null),
        scope.get<NetworkManager>(null, null),
        scope.get<AppPrefs>(null, null),
        scope.get<Gson>(null, null),
        scope.get<LoadConfigurationUseCase>(null, null),
        scope.get<BackgroundTimeManager>(null, null),
        scope.get<AppDispatchers>(null, null),
    )
}
