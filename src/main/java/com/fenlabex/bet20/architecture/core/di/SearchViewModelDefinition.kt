/*
 * Gives Koin a definition that creates SearchViewModel with AppPrefs as its only dependency.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.search.presentation.SearchViewModel
import com.fenlabex.preferences.AppPrefs

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and an unregistered AppPrefs makes get throw rather than yield
 * null.
 */
internal val SearchViewModelDefinition: Function2<Scope, ParametersHolder, SearchViewModel> =
    { scope, _ ->
        SearchViewModel(
            scope.get<AppPrefs>(
                parameters = null
            ),
        )
    }
