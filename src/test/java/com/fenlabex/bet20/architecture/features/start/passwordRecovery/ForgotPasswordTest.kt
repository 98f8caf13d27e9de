/*
 * Tests SendResetLinkUseCaseImpl, its repository and its Retrofit service against MockWebServer,
 * which serves queued replies in order. One call is answered with success and checked for its
 * request path and form body; a second call is answered with an error status and checked for the
 * message the use case reports.
 */
package com.fenlabex.bet20.architecture.features.start.passwordRecovery

import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryRepositoryImpl
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryService
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.SendResetLinkRequest
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.domain.SendResetLinkUseCaseImpl
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.preferences.data.LoginType
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Forgot password, request a link: the form goes to v2/user/password/reset, the server's answer decides. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    /**
     * Started when the test class is created, so every test instance has its own server; stop()
     * shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The base URL is the mock server's root, so the service's relative paths resolve against it.
     */
    private val useCase = SendResetLinkUseCaseImpl(
        PasswordRecoveryRepositoryImpl(
            Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
                .build().create(PasswordRecoveryService::class.java)
        )
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun phoneResetLinkIsSentWithPrefixAndUnknownUserIsReported() = runBlocking {
        // First reply: status ok with an empty data list.
        server.enqueue(MockResponse().setBody("""{"status":"ok","code":200,"messages":[],"data":[]}"""))
        // Second reply: status error with one message and null data.
        server.enqueue(MockResponse().setBody("""{"status":"error","code":422,"messages":["user not found"],"data":null}"""))
        // A phone reset request with a country prefix.
        val request = SendResetLinkRequest(phone = "20000000", type = LoginType.TYPE_PHONE.loginTypeId, prefix = "371")

        // The first call takes the first queued reply.
        assertTrue(useCase.execute(request) is OperationStatus.Success)
        val sent = server.takeRequest()
        assertEquals("/v2/user/password/reset", sent.path)
        // The form-encoded body must hold the fields in this order: phone, type, prefix.
        assertEquals("phone=20000000&type=${LoginType.TYPE_PHONE.loginTypeId}&prefix=371", sent.body.readUtf8())

        // The second call takes the error reply; its message must come back inside
        // OperationStatus.Error.
        assertEquals(OperationStatus.Error("user not found"), useCase.execute(request.copy(phone = "1")))
    }
}
