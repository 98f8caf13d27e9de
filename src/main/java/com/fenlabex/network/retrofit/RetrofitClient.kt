/*
 * Builds the HTTP stack: an OkHttpClient whose interceptors stamp each request with device,
 * user-agent, attribution and optional bearer headers, Retrofit instances that put that client
 * behind one of two API path segments, and the Gson used to convert bodies. createGson and
 * createOkHttpClient are built first, and their results are passed to createRetrofitApi or
 * createRetrofitSb, which both delegate to createRetrofit. Header values come from the injected
 * providers on every request, so nothing here holds mutable state of its own.
 */
package com.fenlabex.network.retrofit

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.fenlabex.core.domain.enums.BonusType
import com.fenlabex.core.domain.enums.CheckPinCodeState
import com.fenlabex.core.domain.enums.ForecastHistoryStatus
import com.fenlabex.core.domain.enums.ForecastOutcomeHistoryStatus
import com.fenlabex.core.domain.enums.MarketStatus
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.core.domain.enums.OutcomeType
import com.fenlabex.core.domain.enums.PromotionsType
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.core.domain.enums.ServerResponseStatus
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.domain.provider.AppsFlyerAppIdProvider
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.domain.provider.AppsFlyerIdProvider
import com.fenlabex.network.domain.provider.DeviceIdProvider
import com.fenlabex.network.domain.provider.UserAgentProvider
import com.fenlabex.network.domain.provider.UserTokenManager
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetDetails
import com.fenlabex.network.utils.CalendarTypeAdapter
import com.fenlabex.network.utils.RiskFreeBetDetailsAdapter
import java.util.Calendar
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Header names the interceptors below write, each with header(), which replaces any value of the
 * same name already on the request rather than adding a second one.
 */
private const val HEADER_APPS_FLYER_ID = "X-AppsFlyerID"

private const val HEADER_APPS_FLYER_APP_ID = "X-AppsFlyerAppID"

private const val HEADER_GAID = "X-GAID"

/**
 * Public, unlike its neighbours, and used both for the bearer header and as the header Chucker
 * redacts.
 */
const val AUTHORIZATION = "Authorization"

private const val HEADER_DEVICE_ID = "X-MobileDevice-Id"

private const val USER_AGENT = "User-Agent"

/**
 * Interceptors run in the order they are added, each rebuilding the request and passing it on with
 * chain.proceed. A request therefore leaves carrying device id, user agent, GAID, AppsFlyer app
 * id, AppsFlyer id and, when isAuthorized is true, the bearer token. Pass isAuthorized = false for
 * calls that must go out without an Authorization header from this client.
 */
fun createOkHttpClient(
    context: Context,
    userTokenManager: UserTokenManager,
    deviceIdProvider: DeviceIdProvider,
    userAgentProvider: UserAgentProvider,
    appsFlyerGaidManager: AppsFlyerGaidManager,
    appsFlyerAppIdProvider: AppsFlyerAppIdProvider,
    appsFlyerIdProvider: AppsFlyerIdProvider,
    isAuthorized: Boolean = true,
    readTimeout: Long? = null,
): OkHttpClient = OkHttpClient.Builder()
    .apply {
        // All three limits are fixed at 30 seconds here; createRetrofit may raise only the read
        // limit, on a copy of this client.
        connectTimeout(30, TimeUnit.SECONDS)

        writeTimeout(30, TimeUnit.SECONDS)

        readTimeout(30, TimeUnit.SECONDS)

        // Added first, so it sees the request before any of the headers below are attached.
        addInterceptor(HttpLoggingInterceptor())

        // The provider is queried on every request, not once at build time, so a changed id takes
        // effect without rebuilding the client.
        val deviceIdInterceptor = okhttp3.Interceptor { chain ->
            val deviceId = deviceIdProvider.getDeviceId()
            val request = chain
                .request()
                .newBuilder()
                .header(HEADER_DEVICE_ID, deviceId)
                .build()
            chain.proceed(request)
        }

        addInterceptor(deviceIdInterceptor)

        val userAgentInterceptor = okhttp3.Interceptor { chain ->
            val userAgent = userAgentProvider.getUserAgent()
            val request = chain.request().newBuilder()
                .header(USER_AGENT, userAgent)
                .build()
            chain.proceed(request)
        }

        addInterceptor(userAgentInterceptor)

        // showNotification = false keeps captured traffic out of the notification shade, while the
        // collector still stores the calls.
        val chuckerCollector = ChuckerCollector(
            context,
            showNotification = false
        )

        // Create the Interceptor
        val chuckerInterceptor = ChuckerInterceptor.Builder(context)
            .collector(collector = chuckerCollector)
            .maxContentLength(250000L)
            .redactHeaders(setOf(AUTHORIZATION))
            .alwaysReadResponseBody(true)
            .build()

        // Sits after the device id and user agent interceptors but before the GAID, AppsFlyer and
        // auth ones, so the request it records holds only the headers set up to this point. It
        // keeps content up to 250000 and hides Authorization values.
        addInterceptor(chuckerInterceptor)

        val gaidInterceptor = okhttp3.Interceptor { chain ->
            val gaid = appsFlyerGaidManager.getGaid()
            val request = chain
                .request()
                .newBuilder()
                .header(HEADER_GAID, gaid)
                .build()
            chain.proceed(request)
        }

        addInterceptor(gaidInterceptor)

        val appAppsFlyerAppIdInterceptor = okhttp3.Interceptor { chain ->
            val appsFlyerAppId = appsFlyerAppIdProvider.getAppsFlyerAppId()
            val request = chain
                .request()
                .newBuilder()
                .header(HEADER_APPS_FLYER_APP_ID, appsFlyerAppId)
                .build()
            chain.proceed(request)
        }

        addInterceptor(appAppsFlyerAppIdInterceptor)

        val appAppsFlyerIdInterceptor = okhttp3.Interceptor { chain ->
            val appsFlyerId = appsFlyerIdProvider.getAppsFlyerId()
            val request = chain
                .request()
                .newBuilder()
                .header(HEADER_APPS_FLYER_ID, appsFlyerId)
                .build()
            chain.proceed(request)
        }

        addInterceptor(appAppsFlyerIdInterceptor)

        // Checked once, when the client is built, so a client built without it never gains the
        // auth interceptor later.
        if (isAuthorized) {
            // The token is fetched per request, so a refreshed token is used by the next call on
            // the same client; it is appended after "Bearer " as returned.
            val authInterceptor = okhttp3.Interceptor { chain ->
                val token = userTokenManager.getToken()
                val request = chain.request().newBuilder()
                    .header(AUTHORIZATION, "Bearer $token")
                    .build()
                chain.proceed(request)
            }
            addInterceptor(authInterceptor)
        }
    }.build()

/**
 * Joins the provider URL, the ApiType segment and a trailing slash, which Retrofit needs on a base
 * URL that has a path. For a provider value P and segment T the base becomes P + T + "/". The URL
 * is read once, when this runs.
 */
private fun createRetrofit(
    gson: Gson,
    client: OkHttpClient,
    urlProvider: BaseUrlProvider,
    readTimeout: Long? = null,
    apiType: ApiType,
): Retrofit = Retrofit.Builder()
    .baseUrl(urlProvider.getUrl() + apiType.type + "/")
    .also {
      // Every Retrofit built here converts bodies with the Gson passed in.
      it.addConverterFactory(GsonConverterFactory.create(gson))
    }
    .also { retrofitBuilder ->
        val modifiedClient = if (readTimeout != null) {
            // newBuilder copies the client's settings and interceptors and shares its connection
            // pool, so only the read limit changes. For example, readTimeout = 120 gives 120
            // seconds to read, while connect and write stay at 30.
            client.newBuilder()
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build()
        } else {
            // Null keeps the shared client untouched, including its 30-second read limit.
            client
        }
        retrofitBuilder.client(modifiedClient)
    }.build()

/**
 * Same path as createRetrofitSb; the only difference is the ApiType.API segment.
 */
fun createRetrofitApi(
    gson: Gson,
    okHttpClient: OkHttpClient,
    baseUrlProvider: BaseUrlProvider,
    longRequestTimeoutSeconds: Long? = null,
): Retrofit = createRetrofit(
    gson = gson,
    client = okHttpClient,
    urlProvider = baseUrlProvider,
    readTimeout = longRequestTimeoutSeconds,
    apiType = ApiType.API,
)

/**
 * Targets the ApiType.SB_API segment with the same client, Gson and timeout handling.
 */
fun createRetrofitSb(
    gson: Gson,
    okHttpClient: OkHttpClient,
    baseUrlProvider: BaseUrlProvider,
    longRequestTimeoutSeconds: Long? = null,
): Retrofit = createRetrofit(
    gson = gson,
    client = okHttpClient,
    urlProvider = baseUrlProvider,
    readTimeout = longRequestTimeoutSeconds,
    apiType = ApiType.SB_API,
)

/**
 * Registers one adapter per listed type; Gson uses a registered adapter whenever it reads or
 * writes that exact type, including as a nested field.
 */
fun createGson(): Gson = GsonBuilder().apply {
    registerTypeAdapter(RiskFreeBetDetails::class.java, RiskFreeBetDetailsAdapter())
    registerTypeAdapter(Calendar::class.java, CalendarTypeAdapter())

    // Each enum adapter gets the property it is keyed on, the lookup function for that key, and a
    // default value of the same type.
    registerTypeAdapter(
        ServerResponseStatus::class.java,
        StringTypeAdapter(
            key = ServerResponseStatus::key,
            keyMapContainsGet = ServerResponseStatus.IdMap::get,
            default = ServerResponseStatus.UNKNOWN,
        ),
    )

    // The default here is a real format, ODDS_FORMAT_DECIMAL, rather than an unknown marker.
    registerTypeAdapter(
        OddsFormatType::class.java,
        IntTypeAdapter(
            key = OddsFormatType::id,
            keyMapContainsGet = OddsFormatType.IdMap::get,
            default = OddsFormatType.ODDS_FORMAT_DECIMAL,
        ),
    )

    registerTypeAdapter(
        CheckPinCodeState::class.java,
        IntTypeAdapter(
            key = CheckPinCodeState::id,
            keyMapContainsGet = CheckPinCodeState.IdMap::get,
            default = CheckPinCodeState.UNKNOWN,
        ),
    )

    registerTypeAdapter(
        EventStatus::class.java,
        IntTypeAdapter(
            key = EventStatus::id,
            keyMapContainsGet = EventStatus.IdMap::get,
            default = EventStatus.UNDEFINED,
        ),
    )

    registerTypeAdapter(
        OutcomeType::class.java,
        IntTypeAdapter(
            key = OutcomeType::id,
            keyMapContainsGet = OutcomeType.IdMap::get,
            default = OutcomeType.NORMAL,
        ),
    )

    // As with odds format, the default is a working state, SUSPENDED, rather than an unknown
    // marker.
    registerTypeAdapter(
        MarketStatus::class.java,
        IntTypeAdapter(
            key = MarketStatus::id,
            keyMapContainsGet = MarketStatus.IdMap::get,
            default = MarketStatus.SUSPENDED,
        ),
    )

    registerTypeAdapter(
        PromotionsType::class.java,
        IntTypeAdapter(
            key = PromotionsType::id,
            keyMapContainsGet = PromotionsType.IdMap::get,
            default = PromotionsType.OTHER,
        ),
    )

    registerTypeAdapter(
        BonusType::class.java,
        IntTypeAdapter(
            key = BonusType::id,
            keyMapContainsGet = BonusType.IdMap::get,
            default = BonusType.UNKNOWN,
        ),
    )

    // Keyed on status and looked up through statusMap rather than an IdMap, unlike most types
    // here.
    registerTypeAdapter(
        ForecastHistoryStatus::class.java,
        StringTypeAdapter(
            key = ForecastHistoryStatus::status,
            keyMapContainsGet = ForecastHistoryStatus.statusMap::get,
            default = ForecastHistoryStatus.UNKNOWN,
        ),
    )

    registerTypeAdapter(
        ForecastOutcomeHistoryStatus::class.java,
        StringTypeAdapter(
            key = ForecastOutcomeHistoryStatus::status,
            keyMapContainsGet = ForecastOutcomeHistoryStatus.statusMap::get,
            default = ForecastOutcomeHistoryStatus.UNKNOWN,
        ),
    )

    // Last registration; a new enum type needs another block like these with its own key, lookup
    // and default.
    registerTypeAdapter(
        RiskFreeBetReturnType::class.java,
        IntTypeAdapter(
            key = RiskFreeBetReturnType::id,
            keyMapContainsGet = RiskFreeBetReturnType.IdMap::get,
            default = RiskFreeBetReturnType.UNKNOWN,
        ),
    )
}.create()
