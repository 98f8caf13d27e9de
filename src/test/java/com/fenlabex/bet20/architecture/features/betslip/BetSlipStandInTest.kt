/*
 * Drives the bet-slip features over real HTTP: each test builds Retrofit clients through api(),
 * wraps them in the production repositories and use cases, and checks what the server started by
 * StandInServer sends back. Every client adds an X-MobileDevice-Id header to its requests, so two
 * clients with different device ids act as two separate devices on one server. The coupon test
 * depends on call order: the sharer adds a selection before generating a link, and the receiver
 * reads its coupon only after the share code is applied. The bet-duration metric is built locally
 * from a fake registration-IP manager before it is saved remotely.
 */
package com.fenlabex.bet20.architecture.features.betslip

import com.fenlabex.bet20.architecture.features.bet_duration.data.BetDurationRepositoryImpl
import com.fenlabex.bet20.architecture.features.bet_duration.domain.BetDurationDTO
import com.fenlabex.bet20.architecture.features.bet_duration.domain.CreateBetDurationMetricUseCaseImpl
import com.fenlabex.bet20.architecture.features.bet_limits.data.BetLimitConfigurationsRepositoryImpl
import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitConfigurationsUseCaseImpl
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponByShareCodeUseCaseImpl
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.network.api.bet_duration.BetDurationApi
import com.fenlabex.network.api.bet_limits.BetLimitsApi
import com.fenlabex.network.api.coupon.CouponApi
import com.fenlabex.network.model.request.bet_duration.BetDurationBetType
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.coupon.CouponBet
import com.fenlabex.network.model.response.coupon.CouponShareRequestData
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.retrofit.createGson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/** Coupon sharing, bet limits and the bet-duration metric through their repositories and use cases (the app's Gson: dates, enums), against the stand-in platform server. */
@RunWith(RobolectricTestRunner::class)
class BetSlipStandInTest {
    companion object {
        private lateinit var domain: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            domain = StandInServer.start().domain()
        }
    }

    /**
     * Builds a Retrofit client for T (reified, so T::class.java is known at run time) whose
     * interceptor adds the device header to every request. The app's createGson() converter parses
     * responses the way the app does. The default host is the platform API under the started
     * domain; a test can pass another host, which must end in a slash for Retrofit's baseUrl.
     */
    private inline fun <reified T> api(device: String = "betslip-test", host: String = "https://platform.$domain/api/"): T =
        Retrofit.Builder()
            .baseUrl(host)
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("X-MobileDevice-Id", device).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .build()
            .create(T::class.java)

    @Test
    fun sharedCodeReplacesAnotherDevicesCoupon() = runBlocking {
        // Sharer and receiver use different device ids, so whatever coupon the receiver ends up
        // with can only have come through the share code.
        val sharing = CouponRepository(api<CouponApi>("sharer"))
        val selection = CouponAddRequestData(eventId = 50001, marketId = 1, outcomeId = 2)
        assertTrue(sharing.addCoupon(selection) is ApiResult.Success)
        // The share response's data is the link; its code is what the receiver applies below.
        val link = sharing.generateShareLink(CouponShareRequestData(listOf(selection))).data

        val receiving = CouponRepository(api<CouponApi>("receiver"))
        val replaced = CouponByShareCodeUseCaseImpl(receiving).execute(CouponByShareCodeUseCaseImpl.ShareCode(link.code))
        assertTrue(replaced is ApiResult.Success)
        val coupon = (receiving.getCoupon() as ApiResult.Success).value
        // After the code is applied, the receiver's coupon holds only outcome 2, the sharer's
        // selection.
        assertEquals(listOf(2L), coupon.bets!!.map { it.outcomeId })

        // A code the server does not know must come back as ApiResult.Error.
        val unknown = CouponByShareCodeUseCaseImpl(receiving).execute(CouponByShareCodeUseCaseImpl.ShareCode("NOPE"))
        assertTrue(unknown is ApiResult.Error)
    }

    @Test
    fun betLimitsAvailabilityComesFromConfigurationsAndIsEmptyOnFailure() = runBlocking {
        // execute(Unit) gives a map from limit name to availability, read here by key: singleBet
        // is available and balance is not.
        val limits = LoadBetLimitConfigurationsUseCaseImpl(BetLimitConfigurationsRepositoryImpl(api<BetLimitsApi>())).execute(Unit)
        assertEquals(true, limits["singleBet"])
        assertEquals(false, limits["balance"])

        // The .invalid top-level domain is reserved and never resolves, so the request fails; the
        // use case must then give an empty map.
        val unreachable = api<BetLimitsApi>(host = "http://platform.unreachable.invalid/api/")
        assertTrue(LoadBetLimitConfigurationsUseCaseImpl(BetLimitConfigurationsRepositoryImpl(unreachable)).execute(Unit).isEmpty())
    }

    @Test
    fun betDurationMetricIsRejectedWhenAnyBetIsRejectedAndIsSaved() = runBlocking {
        // Fake manager that always returns fixed Latvian data; its country code LVA is what the
        // metric's country label must carry, and saving does nothing.
        val ipData = object : RegistrationIpDataManager {
            override suspend fun getRegistrationIpData() =
                RegistrationIpData(0, "LV", "Latvia", "371", "EUR", false, "LVA", false)
            override suspend fun saveRegistrationIpData(registrationIpData: RegistrationIpData) = Unit
        }
        // Bets that differ only in rejectCode, the last argument; a null code counts as not
        // rejected, as the accepted case below shows.
        fun bet(rejectCode: Int?) = CouponBet(1, 10f, 5, listOf(), null, true, null, null, rejectCode)
        val create = CreateBetDurationMetricUseCaseImpl(ipData)

        // One rejected bet out of two is enough for the result label to be rejected; the value is
        // the duration passed in, 1200 read back as 1200L.
        val rejected = create.execute(BetDurationDTO(1200, listOf(bet(null), bet(430)), BetDurationBetType.MULTIBET, "M, P"))
        assertEquals("rejected", rejected.labels.result)
        assertEquals("LVA", rejected.labels.country)
        assertEquals(1200L, rejected.value)
        // With no rejected bet the result is accepted, and the SINGLE bet type appears in the
        // label as lowercase single.
        val accepted = create.execute(BetDurationDTO(900, listOf(bet(null)), BetDurationBetType.SINGLE, "M"))
        assertEquals("accepted", accepted.labels.result)
        assertEquals("single", accepted.labels.betType)

        // Only the accepted metric is sent, and the server must answer with ApiResult.Success.
        assertTrue(BetDurationRepositoryImpl(api<BetDurationApi>()).saveBetDurationToRemote(accepted) is ApiResult.Success)
    }
}
