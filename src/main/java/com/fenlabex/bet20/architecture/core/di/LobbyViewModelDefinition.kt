/*
 * Koin definition that builds LobbyViewModel from eleven collaborators resolved from the scope.
 * They cover pre-match data, lobby loading, the forecast cache and active-forecast loading, the
 * lobby timer, the login, balance and disable-status managers, AppPrefs, promo blockers and the
 * LatrobetManager. The ParametersHolder is ignored, so the view model is configured only by what
 * the container holds.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastActiveUseCase
import com.fenlabex.bet20.architecture.features.latrobet_session_id.domain.LatrobetManager
import com.fenlabex.bet20.architecture.features.lobby.domain.LobbyLoaderManager
import com.fenlabex.bet20.architecture.features.lobby.presentation.LobbyViewModel
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.bet20.architecture.features.timer.LobbyTimerUseCase
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LobbyViewModelDefinition : Function2<Scope, ParametersHolder, LobbyViewModel> {
    /**
     * Order matters because arguments are positional. Each get<T> is typed, so swapping two of
     * these distinct types fails to compile. An unregistered type makes Koin throw when the view
     * model is requested, after the earlier lookups have already run and may have created their
     * instances.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LobbyViewModel = LobbyViewModel(
        scope.get<PreMatchUseCase>(null, null),
        scope.get<LobbyLoaderManager>(null, null),
        scope.get<ForecastCacheManager>(null, null),
        scope.get<LobbyTimerUseCase>(null, null),
        scope.get<UserAlreadyLoggedInManager>(null, null),
        scope.get<UserBalanceAmountManager>(null, null),
        scope.get<UserDisableStatusCodeManager>(null, null),
        scope.get<AppPrefs>(null, null),
        scope.get<PromoBlockersManager>(null, null),
        scope.get<LoadForecastActiveUseCase>(null, null),
        scope.get<LatrobetManager>(null, null),
    )
}
