/*
 * Checks that Firebase Remote Config takes the server domain from the properties file named by the
 * remoteconfig.file system property. The test writes that file and resets remote config to known
 * defaults. It then fetches and activates, and asserts that the domain changed from its empty
 * default while a key absent from the file keeps its default. The domain property cleared when the
 * test instance is built is put back in tearDown, so later tests see the running server's value
 * again.
 */
package com.fenlabex.bet20

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The server domain the app reads from remote config (PLATFORM_SERVER_DOMAIN, read by
 * EnvironmentControl, which is not in the build yet) comes from the remoteconfig.file setting.
 * Driven through Firebase.remoteConfig the way App.initSettingsForRemoteConfig and
 * SplashViewModel call it.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigSettingTest {
    // A started stand-in server sets the domain as a system property, which wins over the file.
    private val serverDomain = System.clearProperty("remoteconfig.PLATFORM_SERVER_DOMAIN")

    @After
    fun tearDown() {
        // Later tests must not read this test's temporary file.
        System.clearProperty("remoteconfig.file")
        serverDomain?.let { System.setProperty("remoteconfig.PLATFORM_SERVER_DOMAIN", it) }
    }

    @Test
    fun fetchedServerDomainReplacesTheDefault() {
        val file = File.createTempFile("remoteconfig", ".properties")
        file.writeText("PLATFORM_SERVER_DOMAIN=localhost:8443\n")
        System.setProperty("remoteconfig.file", file.path)

        val remoteConfig = Firebase.remoteConfig
        // A zero fetch interval makes fetchAndActivate fetch now rather than serve a cached
        // result. reset then drops values that earlier tests fetched or activated.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings { minimumFetchIntervalInSeconds = 0 })
        remoteConfig.reset()
        remoteConfig.setDefaultsAsync(
            mapOf("PLATFORM_SERVER_DOMAIN" to "", "PLATFORM_NETREFER_DOMAIN" to "media.affiliates.example")
        )
        // Before the fetch the default rules, and the empty string shows nothing has been fetched
        // yet.
        assertEquals("", remoteConfig.getString("PLATFORM_SERVER_DOMAIN"))

        // isSuccessful is read at once, so the task must already be complete when fetchAndActivate
        // returns; a task still pending reads as false.
        assertTrue(remoteConfig.fetchAndActivate().isSuccessful)

        assertEquals("localhost:8443", remoteConfig.getString("PLATFORM_SERVER_DOMAIN"))
        // PLATFORM_NETREFER_DOMAIN is not in the file, so its default survives the activation.
        assertEquals("media.affiliates.example", remoteConfig.getString("PLATFORM_NETREFER_DOMAIN"))
        file.delete()
    }
}
