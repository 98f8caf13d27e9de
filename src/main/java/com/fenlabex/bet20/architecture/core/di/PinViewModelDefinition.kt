/*
 * Builds a PinViewModel for Koin by resolving thirteen dependencies from the scope and passing
 * them in constructor order. Besides settings, translations, preferences, dispatchers and the
 * background time manager, it supplies the secure module's use cases for saving and changing PIN
 * data, reading secrets by PIN code or biometric, authenticating by sign, reading the secret IV
 * and saving a secret by biometric, plus the user token manager.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.pin.presentation.PinViewModel
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.secure.domain.usecase.AuthBySignUseCase
import com.fenlabex.secure.domain.usecase.ChangePinCodeDataUseCase
import com.fenlabex.secure.domain.usecase.GetSecretByBiometricUseCase
import com.fenlabex.secure.domain.usecase.GetSecretByPinCodeUseCase
import com.fenlabex.secure.domain.usecase.GetSecretIVUseCase
import com.fenlabex.secure.domain.usecase.SavePinCodeDataUseCase
import com.fenlabex.secure.domain.usecase.SaveSecretByBiometricUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PinViewModelDefinition : (Scope, ParametersHolder) -> PinViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PinViewModel {
        // Each invocation builds a new view model; the parameters holder is unused and any
        // unresolvable type makes scope.get throw before the constructor runs.
        return PinViewModel(
            scope.get<SettingsUseCase>(),
            scope.get<AppTranslationsManager>(),
            scope.get<SavePinCodeDataUseCase>(),
            scope.get<ChangePinCodeDataUseCase>(),
            scope.get<GetSecretByPinCodeUseCase>(),
            scope.get<GetSecretByBiometricUseCase>(),
            scope.get<AuthBySignUseCase>(),
            scope.get<GetSecretIVUseCase>(),
            scope.get<UserTokenManager>(),
            scope.get<SaveSecretByBiometricUseCase>(),
            scope.get<BackgroundTimeManager>(),
            scope.get<AppPrefs>(),
            scope.get<AppDispatchers>(),
        )
    }
}
