/*
 * Builds a LoginViewModel for Koin by resolving twelve dependencies from the calling scope and
 * passing them positionally to its constructor. They span settings and login configuration,
 * Firebase token handling, the login and auth-error-catching use cases, default odd format
 * loading, AuthBySmartIdUseCase, the two eparaksts use cases, the user token manager, input
 * validations and the app dispatchers.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.smart_id.domain.AuthBySmartIdUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.SendEparakstsAuthUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.CatchAuthErrorsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoadDefaultOddFormatUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.bet20.architecture.features.start.login.presentation.LoginViewModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the Koin definition function type lets this object be registered directly as the
 * view model's factory.
 */
internal object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginViewModel {
        // Arguments are evaluated left to right, so the first type without a Koin definition
        // aborts construction with a resolution error.
        return LoginViewModel(
            scope.get<SettingsUseCase>(),
            scope.get<FirebaseTokenUseCase>(),
            scope.get<LoginUseCase>(),
            scope.get<ValidationsProvider>(),
            scope.get<LoadDefaultOddFormatUseCase>(),
            scope.get<AppDispatchers>(),
            scope.get<LoginConfigurationManager>(),
            scope.get<CatchAuthErrorsUseCase>(),
            scope.get<AuthBySmartIdUseCase>(),
            scope.get<LoadEparakstsIdentityUseCase>(),
            scope.get<SendEparakstsAuthUseCase>(),
            scope.get<UserTokenManager>(),
        )
    }
}
