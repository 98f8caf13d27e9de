/*
 * Checks that EnvironmentControl builds the app's URLs from the remote-config domains, and that
 * RetrofitProvider's secure client adds the auth and device headers. setUp writes both domains
 * into a temporary properties file, names it in a system property and fetches remote config. It
 * then starts Koin with a RetrofitProvider whose token and GAID managers return fixed values. Each
 * test reads that provider from GlobalContext, so Koin must be running before either test body.
 * tearDown stops Koin and restores the system properties the test changed.
 */
package com.fenlabex.bet20.architecture.features.environmentControl

import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.domain.provider.UserTokenManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import android.provider.Settings
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Base-URL resolution from the remote-config server domain, and the headers the Retrofit clients
 * put on every call.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentControlTest {
    private val server = MockWebServer()
    /**
     * A new temporary file for each test instance; tearDown deletes it.
     */
    private val configFile = File.createTempFile("remoteconfig", ".properties")

    // A started stand-in server sets the domain as a system property, which wins over the file.
    private val serverDomain = System.clearProperty("remoteconfig.PLATFORM_SERVER_DOMAIN")

    @Before
    fun setUp() {
        configFile.writeText("PLATFORM_SERVER_DOMAIN=stand-in.test\nPLATFORM_NETREFER_DOMAIN=affiliates.stand-in.test\n")
        System.setProperty("remoteconfig.file", configFile.path)
        Firebase.remoteConfig.apply {
            // A zero fetch interval lets fetchAndActivate fetch again on every run instead of
            // keeping an earlier result.
            setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
            setDefaultsAsync(mapOf("PLATFORM_SERVER_DOMAIN" to "", "PLATFORM_NETREFER_DOMAIN" to ""))
            fetchAndActivate()
        }
        // Koin refuses a second startKoin while one is running, so the stopKoin in tearDown is
        // what lets the next test start it again.
        startKoin {
            modules(module {
                single {
                    RetrofitProvider(
                        RuntimeEnvironment.getApplication(),
                        Gson(),
                        object : UserTokenManager {
                            override fun saveToken(newToken: String) = Unit
                            override fun clearToken() = Unit
                            override fun getToken() = "jwt-7"
                        },
                        object : AppsFlyerGaidManager {
                            override suspend fun saveGaid(gaid: String) = Unit
                            override fun getGaid() = "gaid-1"
                        },
                    )
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
        System.clearProperty("remoteconfig.file")
        // Puts the domain property back only if one was set before the test, so later tests see
        // the environment they started with.
        serverDomain?.let { System.setProperty("remoteconfig.PLATFORM_SERVER_DOMAIN", it) }
        configFile.delete()
    }

    @Test
    fun urlsAreBuiltFromTheRemoteServerDomain() {
        EnvironmentControl.updateUrls()

        assertEquals(ApplicationInfo.PRODUCTION, EnvironmentControl.currentEnvironment)
        assertEquals("https://stand-in.test/", EnvironmentControl.mainUrl)
        assertEquals("https://platform.stand-in.test/", EnvironmentControl.platformUrl)
        assertEquals("wss://centrifugo.stand-in.test", EnvironmentControl.socketUrl)
        assertEquals("https://affiliates.stand-in.test/", EnvironmentControl.appsFlyerUrl)
        // Read after updateUrls: the platform client's base URL is platformUrl with api/ appended.
        assertEquals(
            "https://platform.stand-in.test/api/",
            GlobalContext.get().get<RetrofitProvider>().retrofitPlatform.baseUrl().toString()
        )
    }

    @Test
    fun authorizedCallsCarryTheTokenDeviceAndAppsFlyerHeaders() {
        // Written before the call so the device id header carries a known value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        server.enqueue(MockResponse().setBody("{}"))
        // The secure client's call factory is used directly with a full mock-server URL. Its
        // header-adding interceptors therefore run without any API interface and without the base
        // URL.
        val client = GlobalContext.get().get<RetrofitProvider>().retrofitSecure.callFactory()
        client.newCall(Request.Builder().url(server.url("/api/status")).build()).execute().close()

        val request = server.takeRequest()
        // The token from the fixed UserTokenManager, prefixed with Bearer.
        assertEquals("Bearer jwt-7", request.getHeader("Authorization"))
        assertEquals("gaid-1", request.getHeader("X-GAID"))
        assertEquals(ApplicationInfo.PRODUCTION.appsFlyerAppId, request.getHeader("X-AppsFlyerAppID"))
        assertEquals("com.exampleapp-Android@1.19.1.223524", request.getHeader("User-Agent"))
        assertEquals("device-1", request.getHeader("X-MobileDevice-Id"))
        // Only presence is checked, because nothing the test sets decides this value.
        assertNotNull(request.getHeader("X-AppsFlyerID"))
    }
}
