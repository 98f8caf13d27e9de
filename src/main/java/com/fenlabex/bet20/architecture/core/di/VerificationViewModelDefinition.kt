/*
 * Builds a VerificationViewModel for Koin by resolving twelve dependencies from the scope. They
 * cover sending the verification, logging in, signature-based auth, the Firebase token,
 * registration configuration, secure user-data storage, the user token manager, translations,
 * validations, settings, preferences and dispatchers. The parameters holder is ignored, so nothing
 * screen-specific can be passed in at injection time.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LoginUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.bet20.architecture.features.start.verification.domain.SendVerificationUseCase
import com.fenlabex.bet20.architecture.features.start.verification.presentation.VerificationViewModel
import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.domain.storage.SecureUserDataStorage
import com.fenlabex.secure.domain.usecase.AuthBySignUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerificationViewModelDefinition : (Scope, ParametersHolder) -> VerificationViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerificationViewModel {
        // Each dependency is looked up by type alone, with no qualifier. If more than one binding
        // of a type such as AppPrefs is declared, which one Koin returns depends on the module
        // setup rather than on this call.
        return VerificationViewModel(
            sendVerificationUseCase = scope.get<SendVerificationUseCase>(),
            settingsUseCase = scope.get<SettingsUseCase>(),
            firebaseTokenUseCase = scope.get<FirebaseTokenUseCase>(),
            loginUseCase = scope.get<LoginUseCase>(),
            authBySignUseCase = scope.get<AuthBySignUseCase>(),
            getRegistrationConfigurationUseCase = scope.get<GetRegistrationConfigurationUseCase>(),
            appDispatchers = scope.get<AppDispatchers>(),
            secureUserDataStorage = scope.get<SecureUserDataStorage>(),
            userTokenManager = scope.get<UserTokenManager>(),
            appTranslationsManager = scope.get<AppTranslationsManager>(),
            validationsProvider = scope.get<ValidationsProvider>(),
            appPrefs = scope.get<AppPrefs>(),
        )
    }
}
