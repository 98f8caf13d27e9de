package com.fenlabex.network.di

import com.google.gson.Gson
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.ApiErrorMapper
import com.fenlabex.network.retrofit.createGson
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.OkHttpClient
import retrofit2.Retrofit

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
    single { AuthApiDefinition(this, it) }
    single { UnauthorizedAuthApiDefinition(this, it) }

    // These are factories rather than singletons, so each injection gets a fresh instance built
    // from whatever it resolves at that moment.
    factory { UserSettingsApiDefinition(this, it) }
    factory { RegistrationApiDefinition(this, it) }
    factory { UserInfoApiDefinition(this, it) }
    single { createBettorsTournamentApi() }
    single { createVipWidgetApi() }
    single { createCasinoApi() }
    factory { createLanguageApi() }
    single { createSmartIdApi() }
    single { createChangePasswordApi() }
    single { createCurrenciesApi() }
    single { EparakstsApiDefinition(this, it) }
    single { LoginConfigurationApiDefinition(this, it) }
    single { VerificationApiDefinition(this, it) }
    single { PaySessionApiDefinition(this, it) }
    single { PromotionApiDefinition(this, it) }
    single { ExchangeApiDefinition(this, it) }

    // Two Retrofit instances share one type, so the BaseUrlType qualifier is the only key telling
    // them apart; resolving Retrofit without a name cannot choose either.
    // Built for each API that asks (as the create*Api helpers do): a single one was made at the splash,
    // before EnvironmentControl.updateUrls applied the remote-config domain, and kept the built-in host.
    factory<Retrofit>(named(BaseUrlType.Platform)) { RetrofitPlatformDefinition(this, it) }
    // Koin resolves definitions lazily, so the order of declarations in this module does not limit
    // which definitions a create function can depend on.
    single<Retrofit>(named(BaseUrlType.Main)) { RetrofitMainDefinition(this, it) }

    single { MyBetsApiDefinition(this, it) }
    single { MarketApiDefinition(this, it) }
    single { TransactionHistoryApiDefinition(this, it) }
    single { AuthRepositoryDefinition(this, it) }
    single { ForecastApiDefinition(this, it) }
    single { BetLimitsApiDefinition(this, it) }
    single { FullLeagueApiDefinition(this, it) }
    single { ConfigurationApiDefinition(this, it) }
    single { BetDurationApiDefinition(this, it) }
    single { SportMenuApiDefinition(this, it) }
    single { StoriesApiDefinition(this, it) }
    single { CouponApiDefinition(this, it) }
    single { AccountVerificationApiDefinition(this, it) }
    single { LatrobetSessionIdApiDefinition(this, it) }
    single { MigrationApiDefinition(this, it) }
}
