/*
 * Koin definition that assembles BetViewModel from ten collaborators held by the container. They
 * are the coupon and bet use cases, the balance, disable-status-code, balance-with-bonus and
 * currency-code managers, the user-info loader, and the network, user-configuration and dispatcher
 * providers. Every value comes from the resolving scope and none from the caller's parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetViewModelDefinition : Function2<Scope, ParametersHolder, BetViewModel> {
    /**
     * Arguments are positional, and all ten types differ. Each get<T> is typed, so swapping two
     * arguments fails to compile. A missing binding shows up only at runtime, as a Koin exception
     * thrown when this definition runs.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): BetViewModel = BetViewModel(
        scope.get<CouponUseCase>(null, null),
        scope.get<BetUseCase>(null, null),
        scope.get<UserBalanceAmountManager>(null, null),
        scope.get<UserDisableStatusCodeManager>(null, null),
        scope.get<UserBalanceWithBonusBalanceManager>(null, null),
        scope.get<UserCurrencyCodeManager>(null, null),
        scope.get<LoadUserInfoUseCase>(null, null),
        scope.get<NetworkManager>(null, null),
        scope.get<UserConfigurationManager>(null, null),
        scope.get<AppDispatchers>(null, null),
    )
}
