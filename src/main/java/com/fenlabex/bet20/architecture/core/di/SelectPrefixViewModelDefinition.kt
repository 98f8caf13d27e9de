/*
 * Creates SelectPrefixViewModel for Koin, handing it the LoginConfigurationManager resolved from
 * the current scope.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.presentation.SelectPrefixViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Caller-supplied parameters are discarded, and the manager is fetched with parameters = null, so
 * its own definition receives none.
 */
internal val SelectPrefixViewModelDefinition: Function2<Scope, ParametersHolder, SelectPrefixViewModel> =
    { scope, _ ->
        SelectPrefixViewModel(
            scope.get<LoginConfigurationManager>(
                parameters = null
            ),
        )
    }
