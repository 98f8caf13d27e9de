/*
 * Provides RegistrationPreferences to Koin, backed by AppPrefs and the AppLanguageManager, both
 * taken from the resolving scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.RegistrationPreferences
import com.fenlabex.preferences.AppPrefs

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegistrationPreferencesDefinition : Function2<Scope, ParametersHolder, RegistrationPreferences> {
    /**
     * The parametersHolder is unused, so parameters supplied on injection have no effect on the
     * built object.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RegistrationPreferences(
            appPrefs = scope.get<AppPrefs>(),
            appLanguageManager = scope.get<AppLanguageManager>(),
        )

}
