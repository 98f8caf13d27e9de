package com.fenlabex.bet20.architecture.features.more

import com.fenlabex.bet20.architecture.features.forecast.data.ForecastRepositoryImpl
import com.fenlabex.bet20.architecture.features.forecast.domain.LoadForecastHistoryUseCaseImpl
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.data.ExchangeRepository
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangeUseCase
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangedState
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.api.forecast.ForecastApi
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.userinfo.ExchangeApi
import com.fenlabex.network.model.request.forecast.make_forecast.MakeForecastRequest
import com.fenlabex.network.model.response.exchange.ExchangeDataModel
import com.fenlabex.network.model.response.exchange.ExchangeResponseModel
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.retrofit.createGson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** Forecast and com-points exchange through the app's repositories and use cases, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MoreStandInTest {
    companion object {
        private lateinit var server: StandInServer
        private lateinit var domain: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            domain = server.domain()
        }

        @AfterClass
        @JvmStatic
        fun closeServer() = server.close()
    }

    private inline fun <reified T> api(token: String = ""): T = Retrofit.Builder()
        .baseUrl("https://platform.$domain/api/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(createGson()))
        .build()
        .create(T::class.java)

    private suspend fun token(email: String, password: String) = api<UnauthorizedAuthApi>().auth(
        password = password, email = email, firebaseToken = "", gpsAdId = "", phone = "",
        confirmationCode = "", prefix = "", type = 1, referer = "https://$domain/",
    ).data.atoken

    @Test
    fun forecastIsMadeOnceAndThenShownInTheHistory() = runBlocking {
        val repository = ForecastRepositoryImpl(api<ForecastApi>(token("anna@example.test", "Secret123")))
        val request = MakeForecastRequest(7, hashMapOf("50002" to 1L, "50003" to 0L, "50004" to 2L))
        assertTrue(repository.makeForecast(request) is ApiResult.Success)
        assertTrue(repository.makeForecast(request) is ApiResult.Error)
        val history = (LoadForecastHistoryUseCaseImpl(repository).execute(Unit) as OperationStatus.Success).data
        assertEquals(setOf(50002L, 50003L, 50004L), history.single().outcomes.map { it.id }.toSet())
        assertEquals(3, history.single().sportIcons.size)
    }

    @Test
    fun exchangeTurnsPointsIntoCashAndRefusesMoreThanTheUserHas() = runBlocking {
        val useCase = ExchangeUseCase(ExchangeRepository(api<ExchangeApi>(token("anna@example.test", "Secret123"))))
        val body = ExchangeResponseModel(ExchangeDataModel(1.0, "EUR", 100.0))
        assertEquals(ExchangedState.Success, useCase.exchange(101, body, "sport", 100))
        val refused = runCatching { useCase.exchange(101, body, "sport", 1_000_000) }.exceptionOrNull()
        assertEquals(400, (refused as HttpException).code())
    }
}
