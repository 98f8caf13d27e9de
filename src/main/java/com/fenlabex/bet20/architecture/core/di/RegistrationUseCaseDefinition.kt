/*
 * Wires the remote registration use case for Koin from eight scope-resolved dependencies: the
 * registration repository and local preferences, resources, language and translation managers,
 * AppsFlyer properties and GAID providers, and the use case that updates registration fields for a
 * country.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerPropertiesUseCase
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationRepository
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.RegistrationPreferences
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsForCountryUseCase
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationUseCase
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationUseCaseDefinition : Function2<Scope, ParametersHolder, RegistrationUseCase> {
    /**
     * Resolving this use case also resolves RegistrationRepository and RegistrationPreferences,
     * whose builders in this package run if they are bound to those types; if any of the eight
     * types is unregistered, scope.get throws and nothing is built. The parametersHolder is not
     * read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RegistrationUseCase(
            repository = scope.get<RegistrationRepository>(),
            registrationPreferences = scope.get<RegistrationPreferences>(),
            resourceProvider = scope.get<ResourceProvider>(),
            appLanguageManager = scope.get<AppLanguageManager>(),
            appTranslationsManager = scope.get<AppTranslationsManager>(),
            appsFlyerPropertiesUseCase = scope.get<AppsFlyerPropertiesUseCase>(),
            appsFlyerGaidManager = scope.get<AppsFlyerGaidManager>(),
            updateRegistrationFieldsForCountryUseCase = scope.get<UpdateRegistrationFieldsForCountryUseCase>(),
        )

}
