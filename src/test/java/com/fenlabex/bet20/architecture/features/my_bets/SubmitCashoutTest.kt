/*
 * Checks that a cash-out request for an open bet goes through SubmitCashoutUseCaseImpl and
 * MyBetsRepositoryImpl to StandInServer over real Retrofit and OkHttp. setUp starts the server,
 * logs in and stores the access token. Every request then goes through one shared client whose
 * interceptor adds that token, so setUp must finish before any authorised api() call. openBet
 * places a bet with a raw POST and polls the bet list until the bet carries a cash-out amount. The
 * test then asks to cash out a different amount and checks both the error and the unchanged
 * balance.
 */
package com.fenlabex.bet20.architecture.features.my_bets

import org.robolectric.RuntimeEnvironment
import com.fenlabex.bet20.architecture.core.common.utlis.MyResourceProvider
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManagerImpl
import com.fenlabex.bet20.architecture.features.language.domain.LoadAppTranslationsUseCase
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRepositoryImpl
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.CashoutData
import com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout.SubmitCashoutUseCaseImpl
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.myBets.MyBetsApi
import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.model.response.CurrentAmountData
import com.fenlabex.network.model.response.MyBetDataModel
import com.fenlabex.network.retrofit.createGson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** Cash-out of an open bet through SubmitCashoutUseCaseImpl and MyBetsRepositoryImpl, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SubmitCashoutTest {
    private lateinit var server: StandInServer
    private lateinit var domain: String
    /**
     * Empty until setUp logs in; the interceptor reads it on each request, so Retrofit services
     * built at any time send the current token.
     */
    private var token = ""
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }.build()

    /**
     * Builds a new Retrofit service on every call; the base URL uses domain, so this works only
     * after setUp has assigned it, and createGson parses responses with the app's Gson settings.
     */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl("https://platform.$domain/api/").client(client)
        .addConverterFactory(GsonConverterFactory.create(createGson())).build().create(T::class.java)

    /**
     * A getter, so each access builds a fresh use case and repository; the translation loader
     * returns an empty map, so the manager has no translated texts to use.
     */
    private val useCase
        get() = SubmitCashoutUseCaseImpl(
            MyBetsRepositoryImpl(api()),
            AppTranslationsManagerImpl(object : LoadAppTranslationsUseCase {
                // Three nested maps, all empty, satisfy the loader's return type.
                override suspend fun execute(input: String) = hashMapOf<String, HashMap<String, HashMap<String, String>>>()
            }),
            MyResourceProvider(RuntimeEnvironment.getApplication()),
        )

    @Before
    fun setUp() = runBlocking {
        server = StandInServer.start()
        domain = server.domain()
        // Logs in with the fixture account and leaves the other fields empty; the atoken from the
        // reply becomes token for all later calls.
        token = api<UnauthorizedAuthApi>().auth(
            password = "Secret123", email = "anna@example.test", firebaseToken = "", gpsAdId = "", phone = "",
            confirmationCode = "", prefix = "", type = 1, referer = "https://$domain/",
        ).data.atoken
    }

    @After
    fun closeServer() = server.close()

    /**
     * Balance of the user's first account; the !! operators fail the test if the user or the
     * amount is missing.
     */
    private fun balance() = runBlocking { api<UserInfoApi>().loadUserInfo().data.user!!.accounts.first().amount!! }

    /** Places a 10.0 single on the live event's home win and waits until it is accepted with a cash-out offer. */
    private fun openBet(): MyBetDataModel {
        // A 10.0 stake at odds 1.85 on event 50001; the cash-out request at the end of the test
        // names the same event.
        val body = """{"bets":[{"eventId":50001,"marketId":1,"outcomeId":1,"odds":1.85,"stake":10,"specifiers":""}]}"""
        // The reply is only closed to free the connection; whether the bet was accepted is learned
        // by polling the bet list below.
        client.newCall(Request.Builder().url("https://platform.$domain/api/bet/make-single")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Up to 50 polls 100 ms apart, about 5 seconds in all; a bet counts as accepted only once
        // the server lists it with a cash-out amount.
        repeat(50) {
            val bet = runBlocking { api<MyBetsApi>().getMyBets(1, 0, Int.MAX_VALUE, 10, "0", "en") }
                .data.bets?.bets?.firstOrNull { it.cashout.amount != null }
            if (bet != null) return bet
            Thread.sleep(100)
        }
        // Reached only when no polled bet ever carried a cash-out amount.
        throw AssertionError("bet not accepted")
    }

    @Test
    fun staleAmountIsRefusedWithTheServersMessage() = runBlocking {
        val bet = openBet()
        val before = balance()

        // Asks for 0.5, an amount that differs from what the server currently offers for this bet,
        // so the server should refuse it as stale.
        val result = useCase.execute(CashoutData(bet.betId.toLong(), 50001, 1, CurrentAmountData(0.5f)))

        assertTrue(result is CashoutResult.Error)
        // The message must be the server's own text, passed through the use case unchanged.
        assertEquals("Cash-out amount changed", (result as CashoutResult.Error).message)
        // The balance must match the one read before the request, within 0.001, which shows that
        // the refused cash-out credited nothing.
        assertEquals(before, balance(), 0.001f)
    }
}
