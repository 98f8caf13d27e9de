/*
 * Loads coreModule and networkModule into their own Koin application, with a module that returns a
 * fixed value from every provider, so each request header can be traced to one source. The
 * platform base URL points at a MockWebServer. Both responses are queued before any call, because
 * each call takes the next response in order. The Koin instance and the server are closed after
 * each test.
 */
package com.fenlabex.network.di

import android.content.Context
import com.fenlabex.core.di.coreModule
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.api.login.UnauthorizedAuthApi
import com.fenlabex.network.api.userinfo.UserInfoApi
import com.fenlabex.network.domain.provider.AppsFlyerAppIdProvider
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.domain.provider.AppsFlyerIdProvider
import com.fenlabex.network.domain.provider.DeviceIdProvider
import com.fenlabex.network.domain.provider.UserAgentProvider
import com.fenlabex.network.domain.provider.UserTokenManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** networkModule as the app loads it, with the providers the app modules give it. */
@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    /**
     * The server starts at construction, so its URL exists before the base-URL provider is first
     * asked.
     */
    private val server = MockWebServer().apply { start() }
    private val providers = module {
        single<Context> { RuntimeEnvironment.getApplication() }
        // Koin matches qualified definitions only by the same qualifier, so this must be the
        // Platform name that the network module requests.
        single<BaseUrlProvider>(named(BaseUrlType.Platform)) {
            object : BaseUrlProvider { override fun getUrl() = server.url("/").toString() }
        }
        single<UserTokenManager> {
            object : UserTokenManager {
                override fun saveToken(newToken: String) = Unit
                override fun clearToken() = Unit
                /**
                 * This token appears as "Bearer jwt" in the Authorization check below.
                 */
                override fun getToken() = "jwt"
            }
        }
        single<DeviceIdProvider> { object : DeviceIdProvider { override fun getDeviceId() = "device-1" } }
        single<UserAgentProvider> { object : UserAgentProvider { override fun getUserAgent() = "agent" } }
        single<AppsFlyerGaidManager> {
            object : AppsFlyerGaidManager {
                override suspend fun saveGaid(gaid: String) = Unit
                override fun getGaid() = "gaid"
            }
        }
        single<AppsFlyerAppIdProvider> { object : AppsFlyerAppIdProvider { override fun getAppsFlyerAppId() = "af-app" } }
        single<AppsFlyerIdProvider> { object : AppsFlyerIdProvider { override fun getAppsFlyerId() = "af-id" } }
    }
    /**
     * koinApplication keeps the container out of the global context, so tests do not share
     * definitions. stop closes it.
     */
    private val koin = koinApplication { modules(coreModule, networkModule, providers) }.koin

    @After
    fun stop() {
        koin.close()
        server.shutdown()
    }

    @Test
    fun userInfoApiSendsTheSessionAndDeviceHeadersUnauthorizedApiNoToken() = runBlocking {
        // There is one successful envelope per API call: ip-data first, then the pin-code check.
        server.enqueue(MockResponse().setBody("""{"status":"ok","code":200,"messages":[],"data":{}}"""))
        server.enqueue(MockResponse().setBody("""{"status":"ok","code":200,"messages":[],"data":{}}"""))

        koin.get<UserInfoApi>().loadIpData()
        // takeRequest returns recorded requests in arrival order, so this is the ip-data call.
        val authorized = server.takeRequest()
        assertEquals("/api/v2/ip-data", authorized.path)
        assertEquals("Bearer jwt", authorized.getHeader("Authorization"))
        assertEquals("device-1", authorized.getHeader("X-MobileDevice-Id"))
        // The id header carries the value from the provider declared last in the module.
        assertEquals("af-id", authorized.getHeader("X-AppsFlyerID"))

        // The unauthorized API is expected to send no Authorization header, even though the token
        // manager would supply one.
        koin.get<UnauthorizedAuthApi>().checkPinCode(com.fenlabex.network.model.request.auth.CheckPinCodeRequest("key", "1234"))
        assertNull(server.takeRequest().getHeader("Authorization"))
    }
}
