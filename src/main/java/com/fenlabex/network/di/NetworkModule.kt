package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.ApiErrorMapper
import com.fenlabex.network.api.accountVerification.AccountVerificationApi
import com.fenlabex.network.api.auth.AuthRepository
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
import com.fenlabex.network.retrofit.createGson
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The casts in this module look redundant to the compiler; the suppression keeps them so each
 * create function's result is registered under the stated interface type.
 */
@Suppress("USELESS_CAST")
val networkModule = module {

    // One Gson and one ApiErrorMapper are shared across the whole network layer.
    single<Gson> { createGson() }
    single<ApiErrorMapper> { ApiErrorMapperDefinition(this, it) }

    // Clients are factories, so each resolution builds a new OkHttpClient; the named qualifier is
    // what separates the authorized client from the unauthorized one, and a lookup without it
    // cannot pick between them.
    factory<OkHttpClient>(named(OkHttpClientType.Authorized)) { createAuthorizedOkHttpClient() }
    factory<OkHttpClient>(named(OkHttpClientType.Unauthorized)) { createUnauthorizedOkHttpClient() }

    // AuthApi and UnauthorizedAuthApi are kept as singletons, so every consumer shares one
    // instance of each.
    single { AuthApiDefinition(this, it) as AuthApi }
    single { UnauthorizedAuthApiDefinition(this, it) as UnauthorizedAuthApi }

    // These are factories rather than singletons, so each injection gets a fresh instance built
    // from whatever it resolves at that moment.
    factory { UserSettingsApiDefinition(this, it) as UserSettingsApi }
    factory { RegistrationApiDefinition(this, it) as RegistrationApi }
    factory { UserInfoApiDefinition(this, it) as UserInfoApi }
    single { createBettorsTournamentApi() as BettorsTournamentApi }
    single { createVipWidgetApi() as VipWidgetApi }
    single { createCasinoApi() as CasinoApi }
    factory { createLanguageApi() as LanguageApi }
    single { createSmartIdApi() as SmartIdApi }
    single { createChangePasswordApi() as ChangePasswordApi }
    single { createCurrenciesApi() as CurrenciesApi }
    single { EparakstsApiDefinition(this, it) as EparakstsApi }
    single { LoginConfigurationApiDefinition(this, it) as LoginConfigurationApi }
    single { VerificationApiDefinition(this, it) as VerificationApi }
    single { PaySessionApiDefinition(this, it) as PaySessionApi }
    single { PromotionApiDefinition(this, it) as PromotionApi }
    single { ExchangeApiDefinition(this, it) as ExchangeApi }

    // Two Retrofit instances share one type, so the BaseUrlType qualifier is the only key telling
    // them apart; resolving Retrofit without a name cannot choose either.
    // Built for each API that asks (as the create*Api helpers do): a single one was made at the splash,
    // before EnvironmentControl.updateUrls applied the remote-config domain, and kept the built-in host.
    factory<Retrofit>(named(BaseUrlType.Platform)) { RetrofitPlatformDefinition(this, it) }
    // Koin resolves definitions lazily, so the order of declarations in this module does not limit
    // which definitions a create function can depend on.
    single<Retrofit>(named(BaseUrlType.Main)) { RetrofitMainDefinition(this, it) }

    single { MyBetsApiDefinition(this, it) as MyBetsApi }
    single { MarketApiDefinition(this, it) as MarketApi }
    single { TransactionHistoryApiDefinition(this, it) as TransactionHistoryApi }
    single { AuthRepositoryDefinition(this, it) as AuthRepository }
    single { ForecastApiDefinition(this, it) as ForecastApi }
    single { BetLimitsApiDefinition(this, it) as BetLimitsApi }
    single { FullLeagueApiDefinition(this, it) as FullLeagueApi }
    single { ConfigurationApiDefinition(this, it) as ConfigurationApi }
    single { BetDurationApiDefinition(this, it) as BetDurationApi }
    single { SportMenuApiDefinition(this, it) as SportMenuApi }
    single { StoriesApiDefinition(this, it) as StoriesApi }
    single { CouponApiDefinition(this, it) as CouponApi }
    single { AccountVerificationApiDefinition(this, it) as AccountVerificationApi }
    single { LatrobetSessionIdApiDefinition(this, it) as LatrobetSessionIdApi }
    single { MigrationApiDefinition(this, it) as MigrationApi }
}
