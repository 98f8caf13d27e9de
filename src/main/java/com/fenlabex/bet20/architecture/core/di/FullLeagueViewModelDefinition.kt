/*
 * Gives Koin a factory for FullLeagueViewModel that resolves eight collaborators from the given
 * scope, from the league, coupon and settings use cases to the socket data store and app
 * preferences. The object keeps no state, so one instance can serve every resolution. It ignores
 * the parameters holder, so values passed at injection time never reach the view model.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.fullLeague.domain.FullLeagueUseCase
import com.fenlabex.bet20.architecture.features.fullLeague.presentation.FullLeagueViewModel
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullLeagueViewModelDefinition : (Scope, ParametersHolder) -> FullLeagueViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FullLeagueViewModel {
        // Kotlin evaluates these arguments top to bottom, so if FullLeagueUseCase has no binding,
        // the later lookups never run and the failure comes from that first lookup.
        return FullLeagueViewModel(
            fullLeagueUseCase = scope.get<FullLeagueUseCase>(),
            resourceProvider = scope.get<ResourceProvider>(),
            couponUseCase = scope.get<CouponUseCase>(),
            settingsUseCase = scope.get<SettingsUseCase>(),
            socketDataStore = scope.get<SocketDataStore>(),
            userDisableStatusCodeManager = scope.get<UserDisableStatusCodeManager>(),
            userAlreadyLoggedInManager = scope.get<UserAlreadyLoggedInManager>(),
            appPrefs = scope.get<AppPrefs>(),
        )
    }
}
