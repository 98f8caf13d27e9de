/*
 * Runs handleRequest over a UserInfoApi built by createRetrofitApi and createGson on a plain
 * OkHttpClient. Only the mapping from HTTP status and JSON body to ApiResult is tested, without
 * any headers or interceptors added. Each test queues a response with answer, makes one call, and
 * inspects the Success or Error. The errorClass argument chooses the type the error body is parsed
 * into. The last test uses createGson alone to parse a risk-free bet payload.
 */
package com.fenlabex.network.utils

import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.model.error.ForbiddenErrorExtended
import com.fenlabex.network.model.error.RegistrationError
import com.fenlabex.network.model.response.risk_free_bet.RiskFreeBetDetails
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.retrofit.createGson
import com.fenlabex.network.retrofit.createRetrofitApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HandleRequestTest {
    private val server = MockWebServer().apply { start() }
    /**
     * A bare OkHttpClient adds no headers, so results depend only on the queued status and body.
     */
    private val api = createRetrofitApi(
        gson = createGson(),
        okHttpClient = OkHttpClient(),
        baseUrlProvider = object : BaseUrlProvider {
            override fun getUrl() = server.url("/").toString()
        },
    ).create(UserInfoApi::class.java)

    @After
    fun stop() = server.shutdown()

    /**
     * Queued responses are served one per call, in order.
     */
    private fun answer(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun okAnswerGivesItsData() = runBlocking {
        answer(200, """{"status":"ok","code":200,"messages":[],"data":{"country_code":"EE"}}""")

        val result = handleRequest { api.loadIpData() }

        // The JSON key country_code is expected to reach the countryCode property.
        assertEquals("EE", (result as ApiResult.Success).value.countryCode)
        assertEquals("/api/v2/ip-data", server.takeRequest().path)
    }

    @Test
    fun forbiddenBodyWithApiErrorCodeIsABan() = runBlocking {
        answer(403, """{"status":"error","code":403,"data":{"apiErrorCode":5,"message":"account blocked"}}""")

        // When parsed as ForbiddenErrorExtended, a 403 whose data holds apiErrorCode 5 and a
        // message is expected to become a BANNED error that carries both values.
        val error = handleRequest(errorClass = ForbiddenErrorExtended::class) { api.loadUserInfo() } as ApiResult.Error

        assertEquals(ApiResult.Error.Type.BANNED, error.type)
        assertEquals(5, error.apiErrorCode)
        assertEquals("account blocked", error.message)
    }

    @Test
    fun fieldErrorsOfTheBodyBecomeTheHashMap() = runBlocking {
        // When parsed as RegistrationError, the data object maps field names to messages and
        // becomes the error's hashMap, with type REQUEST.
        answer(400, """{"status":"error","code":400,"message":"invalid","data":{"email":"taken"}}""")

        val error = handleRequest(errorClass = RegistrationError::class) { api.loadCountries() } as ApiResult.Error

        assertEquals(ApiResult.Error.Type.REQUEST, error.type)
        assertEquals(hashMapOf("email" to "taken"), error.hashMap)
    }

    @Test
    fun failedBodyIsARequestErrorAndServerBanCode81IsTheSuspendedBan() = runBlocking {
        // HTTP 200 with status "error" is still an error. The first entry of messages becomes the
        // message, and the throwable is a RequestException.
        answer(200, """{"status":"error","code":403,"messages":["banned"],"data":null}""")
        val plain = handleRequest { api.loadIpData() } as ApiResult.Error
        assertEquals(ApiResult.Error.Type.REQUEST, plain.type)
        assertEquals("banned", plain.message)
        assertTrue(plain.throwable is RequestException)

        // No errorClass is given here. A 401 whose data holds apiErrorCode 81 is expected to give
        // BANNED with apiErrorCode 4.
        answer(401, """{"code":401,"data":{"apiErrorCode":81}}""")
        val banned = handleRequest { api.loadIpData() } as ApiResult.Error
        assertEquals(ApiResult.Error.Type.BANNED, banned.type)
        assertEquals(4, banned.apiErrorCode)
    }

    @Test
    fun riskFreeRuleWithABadMapEntryLeavesTheOtherRulesReadable() {
        // In state, the map has one value that is not a boolean ("yes"). Only that rule's value is
        // expected to be null, while minOutcomes still reads "2".
        val details = createGson().fromJson(
            """{"state":{"title":"Markets","value":{"1x2":true,"total":"yes"}},"minOutcomes":{"title":"Min","value":"2"}}""",
            RiskFreeBetDetails::class.java,
        )
        assertEquals(null, details.state?.value)
        assertEquals("2", details.minOutcomes?.value)
    }
}
