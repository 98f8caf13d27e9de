/*
 * Builds a PasswordRecoveryViewModel for Koin from six scope-resolved dependencies: settings, the
 * password recovery, send-reset-link and check-recovery-token use cases, the login configuration
 * manager and the shared ValidationsProvider.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.CheckRecoveryTokenUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.PasswordRecoveryUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.SendResetLinkUseCase
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation.PasswordRecoveryViewModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless, so the single object instance can serve every resolution without holding any view
 * model reference.
 */
internal object PasswordRecoveryViewModelDefinition : (Scope, ParametersHolder) -> PasswordRecoveryViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PasswordRecoveryViewModel {
        // The parameters holder is never consulted, so callers cannot pass runtime arguments into
        // this view model through Koin.
        return PasswordRecoveryViewModel(
            scope.get<SettingsUseCase>(),
            scope.get<PasswordRecoveryUseCase>(),
            scope.get<LoginConfigurationManager>(),
            scope.get<ValidationsProvider>(),
            scope.get<SendResetLinkUseCase>(),
            scope.get<CheckRecoveryTokenUseCase>(),
        )
    }
}
