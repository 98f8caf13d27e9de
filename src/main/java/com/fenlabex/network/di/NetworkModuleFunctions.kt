/*
 * Koin factory helpers that resolve their dependencies from the receiving Scope. The two client
 * builders pass identical dependencies and differ only in isAuthorized. Most API builders get
 * their Retrofit through authorizedRetrofit, which looks up the client under the Authorized name
 * and the base URL provider under the given BaseUrlType, so both must already be registered in the
 * scope.
 */
package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.model.OkHttpClientType
import com.fenlabex.network.api.bettorTournaments.BettorsTournamentApi
import com.fenlabex.network.api.casino.CasinoApi
import com.fenlabex.network.api.changePassword.ChangePasswordApi
import com.fenlabex.network.api.currencies.CurrenciesApi
import com.fenlabex.network.api.language.LanguageApi
import com.fenlabex.network.api.smartId.SmartIdApi
import com.fenlabex.network.api.vipWidget.VipWidgetApi
import com.fenlabex.network.retrofit.createOkHttpClient
import com.fenlabex.network.retrofit.createRetrofitApi
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * The networkModule definitions that have no *Definition object: the two OkHttp clients and the
 * APIs built as in NetworkModuleKt.kt (each its own Retrofit on the Authorized client).
 */
internal fun Scope.createAuthorizedOkHttpClient(): OkHttpClient = createOkHttpClient(
    context = get(),
    userTokenManager = get(),
    deviceIdProvider = get(),
    userAgentProvider = get(),
    appsFlyerGaidManager = get(),
    appsFlyerAppIdProvider = get(),
    appsFlyerIdProvider = get(),
    isAuthorized = true,
)

internal fun Scope.createUnauthorizedOkHttpClient(): OkHttpClient = createOkHttpClient(
    context = get(),
    userTokenManager = get(),
    deviceIdProvider = get(),
    userAgentProvider = get(),
    appsFlyerGaidManager = get(),
    appsFlyerAppIdProvider = get(),
    appsFlyerIdProvider = get(),
    isAuthorized = false,
)

/**
 * timeout defaults to null and is passed on unchanged as longRequestTimeoutSeconds; only
 * createSmartIdApi passes a value.
 */
private fun Scope.authorizedRetrofit(baseUrlType: BaseUrlType, timeout: Long? = null): Retrofit = createRetrofitApi(
    gson = get(),
    okHttpClient = get(named(OkHttpClientType.Authorized)),
    baseUrlProvider = get(named(baseUrlType)),
    longRequestTimeoutSeconds = timeout,
)

/**
 * Calls createBettorTournamentApi, whose name differs from the name of the interface it returns.
 */
internal fun Scope.createBettorsTournamentApi(): BettorsTournamentApi =
    authorizedRetrofit(BaseUrlType.Platform).createBettorTournamentApi()

internal fun Scope.createVipWidgetApi(): VipWidgetApi = authorizedRetrofit(BaseUrlType.Platform).createVipWidgetApi()

internal fun Scope.createCasinoApi(): CasinoApi = authorizedRetrofit(BaseUrlType.Platform).createCasinoApi()

/**
 * The only builder here that uses BaseUrlType.Main rather than Platform.
 */
internal fun Scope.createLanguageApi(): LanguageApi = authorizedRetrofit(BaseUrlType.Main).createLanguageApi()

// Smart-ID calls wait on the user, so their Retrofit reads for 60 s.
internal fun Scope.createSmartIdApi(): SmartIdApi = authorizedRetrofit(BaseUrlType.Platform, 60L).createSmartIdApi()

internal fun Scope.createChangePasswordApi(): ChangePasswordApi =
    authorizedRetrofit(BaseUrlType.Platform).createChangePasswordApi()

/**
 * Builds no Retrofit: it reuses the one registered under named(BaseUrlType.Platform), so its
 * client and timeouts are whatever that definition set.
 */
internal fun Scope.createCurrenciesApi(): CurrenciesApi = get<Retrofit>(named(BaseUrlType.Platform)).createCurrenciesApi()
