/*
 * Defines how Koin constructs RegistrationViewModel. The lambda pulls eighteen collaborators out
 * of the supplied scope, one get per constructor argument, and forwards them in order. They
 * include RegistrationUseCase, RegistrationPreferences, GetRegistrationConfigurationUseCase,
 * RegistrationConfigurationCache, the currency and bet-limit loaders,
 * LoadEparakstsIdentityUseCase, the language and translation managers, and AppDispatchers. Each
 * lookup is independent of the others, so the order matters only because the constructor call is
 * positional.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitPeriodsUseCase
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCase
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.eparaksts.domain.LoadEparakstsIdentityUseCase
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationConfigurationCache
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.RegistrationPreferences
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationUseCase
import com.fenlabex.bet20.architecture.features.start.registration.presentation.RegistrationViewModel
import com.fenlabex.bet20.architecture.features.start.registration.presentation.ValidationsProvider
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is dropped, so values such as screen arguments cannot be injected through
 * this definition. GetRegistrationConfigurationUseCase and RegistrationConfigurationCache are
 * requested as separate types, and this lambda does nothing to connect them. Any link between them
 * lies in those classes or in their own definitions. A type missing from the graph throws after
 * the earlier lookups have run. For example, if UserCurrencyCodeManager at the last position is
 * missing, get throws after seventeen lookups, and no partially built view model is returned.
 */
internal val RegistrationViewModelDefinition: Function2<Scope, ParametersHolder, RegistrationViewModel> =
    { scope, _ ->
        RegistrationViewModel(
            scope.get<RegistrationUseCase>(
                parameters = null
            ),
            scope.get<RegistrationPreferences>(
                parameters = null
            ),
            scope.get<SettingsUseCase>(
                parameters = null
            ),
            scope.get<ResourceProvider>(
                parameters = null
            ),
            scope.get<ValidationsProvider>(
                parameters = null
            ),
            scope.get<RegistrationIpDataManager>(
                parameters = null
            ),
            scope.get<LoadCurrenciesUseCase>(
                parameters = null
            ),
            scope.get<LoadBetLimitPeriodsUseCase>(
                parameters = null
            ),
            scope.get<LoadEparakstsIdentityUseCase>(
                parameters = null
            ),
            scope.get<GetRegistrationConfigurationUseCase>(
                parameters = null
            ),
            scope.get<AppPrefs>(
                parameters = null
            ),
            scope.get<RegistrationConfigurationCache>(
                parameters = null
            ),
            scope.get<UpdateRegistrationFieldsUseCase>(
                parameters = null
            ),
            scope.get<UserTokenManager>(
                parameters = null
            ),
            scope.get<AppTranslationsManager>(
                parameters = null
            ),
            scope.get<AppLanguageManager>(
                parameters = null
            ),
            scope.get<AppDispatchers>(
                parameters = null
            ),
            scope.get<UserCurrencyCodeManager>(
                parameters = null
            ),
        )
    }
