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

/**
 * Eleven dependencies are resolved by type with null qualifier and no parameters, in constructor
 * order. Any missing binding throws when the view model is first created, not at startup.
 */
@Suppress("ClassName")
internal object `SplashViewModelDefinition` : Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * The parameters holder is unused, so values passed at injection time never reach the view
     * model.
     */
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): SplashViewModel = SplashViewModel(
        `$this$viewModel`.get<SplashUseCase>(null, null),
        `$this$viewModel`.get<AppLanguageManager>(null, null),
        `$this$viewModel`.get<FirebaseTokenUseCase>(null, null),
        `$this$viewModel`.get<ResourceProvider>(null, null),
        `$this$viewModel`.get<AppsFlyerGaidManager>(null, null),
        `$this$viewModel`.get<NetworkManager>(null, null),
        `$this$viewModel`.get<AppPrefs>(null, null),
        `$this$viewModel`.get<Gson>(null, null),
        `$this$viewModel`.get<LoadConfigurationUseCase>(null, null),
        `$this$viewModel`.get<BackgroundTimeManager>(null, null),
        `$this$viewModel`.get<AppDispatchers>(null, null),
    )
}
