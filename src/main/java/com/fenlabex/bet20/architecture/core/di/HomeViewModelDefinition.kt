/*
 * Supplies Koin with a lambda that assembles HomeViewModel from twenty-six dependencies, all
 * resolved from the scope the lambda is invoked on. Control runs straight through: the scope is
 * queried once per argument in the listed order, and the results go to the constructor
 * positionally, so this list has to follow the constructor's parameter order exactly. Nothing is
 * cached here. Whether two HomeViewModel instances see the same SettingsUseCase, AppPrefs or
 * UserTokenManager depends only on how those types are declared where they are registered. A
 * Function2 of Scope and ParametersHolder is interchangeable in Kotlin with Koin's
 * Scope.(ParametersHolder) -> T definition type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyCreatePinUseCase
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCase
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.deep_links.HandleDeepLinkUseCase
import com.fenlabex.bet20.architecture.features.forecast.data.ForecastCacheManager
import com.fenlabex.bet20.architecture.features.home.domain.BackgroundTimeManager
import com.fenlabex.bet20.architecture.features.home.presentation.HomeViewModel
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.settings.domain.GetRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.LoadUserRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveRemotePreferencesUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SaveUserOddFormatUseCase
import com.fenlabex.bet20.architecture.features.settings.domain.SettingsUseCase
import com.fenlabex.bet20.architecture.features.start.login.domain.LogoutUseCase
import com.fenlabex.bet20.architecture.features.timer.gamblingTimer.GamblingTimerManager
import com.fenlabex.bet20.architecture.features.userInfo.utils.UserInfoPreferences
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The second lambda argument is ignored, so parameters supplied through parametersOf at the
 * injection site never reach HomeViewModel or its dependencies. Each get passes parameters = null
 * explicitly. Resolution is sequential and eager. For example, if the fourteenth lookup,
 * SaveUserOddFormatUseCase, has no definition, Koin throws at that point: the thirteen objects
 * already obtained go unused and no view model is created. Adding a constructor parameter means
 * adding one get here at the matching position. The new type must also be registered where this
 * scope can see it, or the failure shows up only at runtime, when the view model is first
 * requested.
 */
internal val HomeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> =
    { scope, _ ->
        HomeViewModel(
            scope.get<SettingsUseCase>(
                parameters = null
            ),
            scope.get<SaveRemotePreferencesUseCase>(
                parameters = null
            ),
            scope.get<GetRemotePreferencesUseCase>(
                parameters = null
            ),
            scope.get<CouponUseCase>(
                parameters = null
            ),
            scope.get<LoadUserInfoUseCase>(
                parameters = null
            ),
            scope.get<LoginConfigurationManager>(
                parameters = null
            ),
            scope.get<ComboBoostOddManager>(
                parameters = null
            ),
            scope.get<UserInfoPreferences>(
                parameters = null
            ),
            scope.get<UserAlreadyLoggedInManager>(
                parameters = null
            ),
            scope.get<SocketDataStore>(
                parameters = null
            ),
            scope.get<LogoutUseCase>(
                parameters = null
            ),
            scope.get<UserDisableStatusCodeManager>(
                parameters = null
            ),
            scope.get<UserTokenManager>(
                parameters = null
            ),
            scope.get<SaveUserOddFormatUseCase>(
                parameters = null
            ),
            scope.get<LoadUserRemotePreferencesUseCase>(
                parameters = null
            ),
            scope.get<AppPrefs>(
                parameters = null
            ),
            scope.get<AppDispatchers>(
                parameters = null
            ),
            scope.get<GamblingTimerManager>(
                parameters = null
            ),
            scope.get<UserAlreadyCreatePinUseCase>(
                parameters = null
            ),
            scope.get<AppTranslationsManager>(
                parameters = null
            ),
            scope.get<ForecastCacheManager>(
                parameters = null
            ),
            scope.get<UserBalanceAmountManager>(
                parameters = null
            ),
            scope.get<UserIdManager>(
                parameters = null
            ),
            scope.get<BackgroundTimeManager>(
                parameters = null
            ),
            scope.get<HandleDeepLinkUseCase>(
                parameters = null
            ),
            scope.get<CouponByShareCodeUseCase>(
                parameters = null
            ),
        )
    }
