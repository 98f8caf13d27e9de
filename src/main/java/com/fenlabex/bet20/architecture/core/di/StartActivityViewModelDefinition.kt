/*
 * Defines how Koin creates StartActivityViewModel. Five dependencies, among them SplashUseCase,
 * UserTokenManager and SavePendingDeepLinkUseCase, are resolved from the calling scope and passed
 * to the constructor in declaration order.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyCreatePinUseCase
import com.fenlabex.bet20.architecture.features.deep_links.SavePendingDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.start.splash.domain.SplashUseCase
import com.fenlabex.bet20.architecture.features.start.splash.presentation.StartActivityViewModel
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The second lambda argument is unused, so nothing from the injection site reaches the view model
 * through Koin parameters. Lookups run top to bottom, and the first unregistered type aborts
 * construction with an exception.
 */
internal val StartActivityViewModelDefinition: Function2<Scope, ParametersHolder, StartActivityViewModel> =
    { scope, _ ->
        StartActivityViewModel(
            scope.get<SplashUseCase>(
                parameters = null
            ),
            scope.get<UserAlreadyCreatePinUseCase>(
                parameters = null
            ),
            scope.get<UserTokenManager>(
                parameters = null
            ),
            scope.get<SavePendingDeepLinkUseCase>(
                parameters = null
            ),
            scope.get<AppDispatchers>(
                parameters = null
            ),
        )
    }
