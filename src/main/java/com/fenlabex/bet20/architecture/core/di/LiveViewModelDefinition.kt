/*
 * Koin definition for LiveViewModel. It resolves the live use case, the balance and
 * already-logged-in managers, and AppPrefs from the scope, and passes them to the constructor in
 * that order.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.live.domain.LiveUseCase
import com.fenlabex.bet20.architecture.features.live.presentation.LiveViewModel
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveViewModelDefinition : Function2<Scope, ParametersHolder, LiveViewModel> {
    /**
     * The ParametersHolder is never read, so any values supplied at injection time are dropped
     * rather than forwarded to the view model.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LiveViewModel = LiveViewModel(
        scope.get<LiveUseCase>(null, null),
        scope.get<UserBalanceAmountManager>(null, null),
        scope.get<UserAlreadyLoggedInManager>(null, null),
        scope.get<AppPrefs>(null, null),
    )
}
