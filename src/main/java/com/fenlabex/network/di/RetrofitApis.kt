/*
 * Extension functions that each turn a Retrofit into one API interface through Retrofit.create,
 * with the return type inferred as that interface. create builds a dynamic proxy and throws
 * IllegalArgumentException when given a class that is not an interface. Nothing is cached here, so
 * each call gives a new proxy, and the DI definitions that call these decide how many exist.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import com.fenlabex.network.api.bet_duration.BetDurationApi
import com.fenlabex.network.api.bet_limits.BetLimitsApi
import com.fenlabex.network.api.bettorTournaments.BettorsTournamentApi
import com.fenlabex.network.api.casino.CasinoApi
import com.fenlabex.network.api.changePassword.ChangePasswordApi
import com.fenlabex.network.api.configuration.ConfigurationApi
import com.fenlabex.network.api.coupon.CouponApi
import com.fenlabex.network.api.currencies.CurrenciesApi
import com.fenlabex.network.api.eparaksts.EparakstsApi
import com.fenlabex.network.api.forecast.ForecastApi
import com.fenlabex.network.api.full_league.FullLeagueApi
import com.fenlabex.network.api.language.LanguageApi
import com.fenlabex.network.api.latrobet_session_id.LatrobetSessionIdApi
import com.fenlabex.network.api.login.AuthApi
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.loginConfiguration.LoginConfigurationApi
import com.fenlabex.network.api.market.MarketApi
import com.fenlabex.network.api.migration.MigrationApi
import com.fenlabex.network.api.myBets.MyBetsApi
import com.fenlabex.network.api.promotion.PromotionApi
import com.fenlabex.network.api.registration.RegistrationApi
import com.fenlabex.network.api.smartId.SmartIdApi
import com.fenlabex.network.api.sport_menu.SportMenuApi
import com.fenlabex.network.api.stories.StoriesApi
import com.fenlabex.network.api.transactionHistory.TransactionHistoryApi
import com.fenlabex.network.api.user_settings.UserSettingsApi
import com.fenlabex.network.api.userinfo.ExchangeApi
import com.fenlabex.network.api.userinfo.PaySessionApi
import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.api.verification.VerificationApi
import com.fenlabex.network.api.vipWidget.VipWidgetApi

/**
 * Thin wrappers over Retrofit.create. Each one binds an API interface to whichever Retrofit
 * receives the call, and that Retrofit sets the client, base URL and converter.
 */
internal fun Retrofit.createAuthApi() = create(AuthApi::class.java)

/**
 * A separate interface from AuthApi; this function gives it no different client, which comes only
 * from the Retrofit it is called on.
 */
internal fun Retrofit.createUnauthorizedAuthApi() =
    create(UnauthorizedAuthApi::class.java)

internal fun Retrofit.createUserSettingsApi() = create(UserSettingsApi::class.java)

internal fun Retrofit.createRegistrationApi() = create(RegistrationApi::class.java)

internal fun Retrofit.createUserInfoApi() = create(UserInfoApi::class.java)

internal fun Retrofit.createMyBetsApi() = create(MyBetsApi::class.java)

internal fun Retrofit.createMarketApi() = create(MarketApi::class.java)

/**
 * The name reads BettorTournament while the interface is BettorsTournamentApi;
 * NetworkModuleFunctions calls it by this name on a Retrofit with the Platform base URL.
 */
internal fun Retrofit.createBettorTournamentApi() = create(BettorsTournamentApi::class.java)

/**
 * Called from NetworkModuleFunctions on an authorized Retrofit with the Platform base URL.
 */
internal fun Retrofit.createVipWidgetApi() = create(VipWidgetApi::class.java)

/**
 * Reached by the same authorized Platform path as createVipWidgetApi.
 */
internal fun Retrofit.createCasinoApi() = create(CasinoApi::class.java)

/**
 * Used on an authorized Retrofit with BaseUrlType.Main, unlike its Platform neighbours.
 */
internal fun Retrofit.createLanguageApi() = create(LanguageApi::class.java)

/**
 * NetworkModuleFunctions calls this on the only Retrofit there that is built with a 60-second
 * longRequestTimeoutSeconds.
 */
internal fun Retrofit.createSmartIdApi() = create(SmartIdApi::class.java)

/**
 * Its caller passes it the Retrofit registered under named(BaseUrlType.Platform), not one built by
 * authorizedRetrofit.
 */
internal fun Retrofit.createCurrenciesApi() = create(CurrenciesApi::class.java)

/**
 * Also reached through authorizedRetrofit with the Platform base URL.
 */
internal fun Retrofit.createChangePasswordApi() = create(ChangePasswordApi::class.java)

internal fun Retrofit.createTransactionHistoryApi() = create(TransactionHistoryApi::class.java)

internal fun Retrofit.createForecastApi() = create(ForecastApi::class.java)

internal fun Retrofit.createLoginConfigurationApi() = create(LoginConfigurationApi::class.java)

internal fun Retrofit.createFullLeagueApi() = create(FullLeagueApi::class.java)

internal fun Retrofit.createBetDurationApi() = create(BetDurationApi::class.java)

internal fun Retrofit.createBetLimitsApi() = create(BetLimitsApi::class.java)

internal fun Retrofit.createVerificationApi() = create(VerificationApi::class.java)

internal fun Retrofit.createPaySessionApi() = create(PaySessionApi::class.java)

internal fun Retrofit.createPromotionApi() = create(PromotionApi::class.java)

internal fun Retrofit.createExchangeApi() = create(ExchangeApi::class.java)

internal fun Retrofit.createEparakstsApi() = create(EparakstsApi::class.java)

internal fun Retrofit.createConfigurationApi() = create(ConfigurationApi::class.java)

internal fun Retrofit.createSportMenuApi() = create(SportMenuApi::class.java)

internal fun Retrofit.createStoriesApi() = create(StoriesApi::class.java)

internal fun Retrofit.createCouponApi() = create(CouponApi::class.java)

internal fun Retrofit.createLatrobetSessionIdApi() = create(LatrobetSessionIdApi::class.java)

internal fun Retrofit.createMigrationApi() = create(MigrationApi::class.java)

/**
 * A new API follows the same shape: one create call with the interface's class literal and no
 * extra configuration.
 */
internal fun Retrofit.createAccountVerificationApi() = create(AccountVerificationApi::class.java)
