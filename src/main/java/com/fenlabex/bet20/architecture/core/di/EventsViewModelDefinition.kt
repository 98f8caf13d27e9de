/*
 * Builds an EventsViewModel for Koin by resolving its three constructor dependencies from the
 * calling scope and passing them to the constructor in order, since the arguments are positional.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.events.presentation.EventsViewModel
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters supplied by the caller are discarded, and each lookup passes parameters = null. A
 * type missing from the graph makes get throw before construction.
 */
internal val EventsViewModelDefinition: Function2<Scope, ParametersHolder, EventsViewModel> =
    { scope, _ ->
        EventsViewModel(
            scope.get<UserBalanceAmountManager>(
                parameters = null
            ),
            scope.get<UserAlreadyLoggedInManager>(
                parameters = null
            ),
            scope.get<AppPrefs>(
                parameters = null
            ),
        )
    }
