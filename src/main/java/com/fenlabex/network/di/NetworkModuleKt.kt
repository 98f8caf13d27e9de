/*
 * Registers a Koin module that builds one shared Gson and uses it to create Retrofit-backed API
 * clients. Most bindings resolve that Gson, pick an OkHttp client and a base-URL provider by named
 * qualifier, and pass them to createRetrofitApi before converting the result into a specific
 * client. All of these use the Authorized client. Five point at the Platform base URL and the
 * language client points at Main. The currencies client instead reuses a Retrofit taken straight
 * from the container. Koin resolves each dependency when a binding is first requested, so the
 * order of declarations inside the module does not matter.
 */
package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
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
import com.fenlabex.network.retrofit.createGson
import com.fenlabex.network.retrofit.createRetrofitApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Every qualifier used below, for OkHttp clients, base-URL providers and Retrofit, must also be
 * bound in the same Koin container, or resolution fails the first time the affected client is
 * requested.
 */
val networkModule: Module = module {
    // Held as a single, so every client built here serializes with the same Gson configuration.
    single {
        createGson()
    }
    // Each single calls createRetrofitApi on its own, so the tournament, VIP widget, casino, Smart
    // ID and change-password clients are each built separately.
    single {
        get<Gson>()
            .createRetrofitApi(
                okHttpClient = get(named(OkHttpClientType.Authorized)),
                baseUrlProvider = get(named(BaseUrlType.Platform)),
            )
            .createBettorTournamentApi()
    }
    single {
        get<Gson>()
            .createRetrofitApi(
                okHttpClient = get(named(OkHttpClientType.Authorized)),
                baseUrlProvider = get(named(BaseUrlType.Platform)),
            )
            .createVipWidgetApi()
    }
    single {
        get<Gson>()
            .createRetrofitApi(
                okHttpClient = get(named(OkHttpClientType.Authorized)),
                baseUrlProvider = get(named(BaseUrlType.Platform)),
            )
            .createCasinoApi()
    }
    // Declared as a factory, so this build runs again on every injection, unlike the singles
    // around it.
    factory {
        get<Gson>()
            .createRetrofitApi(
                okHttpClient = get(named(OkHttpClientType.Authorized)),
                baseUrlProvider = get(named(BaseUrlType.Main)),
            )
            .createLanguageApi()
    }
    // Same setup as the other Platform clients except for the explicit timeout = 60L. The unit of
    // that value is whatever createRetrofitApi applies to it.
    single {
        get<Gson>()
            .createRetrofitApi(
                okHttpClient = get(named(OkHttpClientType.Authorized)),
                baseUrlProvider = get(named(BaseUrlType.Platform)),
                timeout = 60L,
            )
            .createSmartIdApi()
    }
    single {
        get<Gson>()
            .createRetrofitApi(
                okHttpClient = get(named(OkHttpClientType.Authorized)),
                baseUrlProvider = get(named(BaseUrlType.Platform)),
            )
            .createChangePasswordApi()
    }
    // Skips createRetrofitApi and uses a Retrofit registered under the Platform qualifier, so this
    // client can only be resolved when such a Retrofit binding exists.
    single {
        get<Retrofit>(named(BaseUrlType.Platform))
            .createCurrenciesApi()
    }
}
