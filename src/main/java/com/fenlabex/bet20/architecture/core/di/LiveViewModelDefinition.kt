package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.live.domain.LiveUseCase
import com.fenlabex.bet20.architecture.features.live.presentation.LiveViewModel
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves four dependencies from the scope by type without qualifiers; changing the constructor
 * order requires reordering these calls to match.
 */
@Suppress("ClassName")
internal object `LiveViewModelDefinition` : Function2<Scope, ParametersHolder, LiveViewModel> {
    override fun invoke(
        `$this$viewModel`: Scope,
        it: ParametersHolder,
    ): LiveViewModel = LiveViewModel(
        `$this$viewModel`.get<LiveUseCase>(null, null),
        `$this$viewModel`.get<UserBalanceAmountManager>(null, null),
        `$this$viewModel`.get<UserAlreadyLoggedInManager>(null, null),
        `$this$viewModel`.get<AppPrefs>(null, null),
    )
}
