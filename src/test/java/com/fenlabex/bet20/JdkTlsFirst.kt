/*
 * Prepares TLS and the server's files once, before any test runs, from a JUnit run listener.
 * testRunStarted first loads the SunJSSE classes, then starts and at once closes the StandInServer
 * for its side effects. Last, it clears two remoteconfig system properties so that no test begins
 * with them set.
 */
package com.fenlabex.bet20

import javax.net.ssl.SSLContext
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import standin.server.StandInServer

/**
 * Sets up the JDK's own TLS at the start of the test run (surefire's listener, pom.xml). Robolectric makes
 * Conscrypt the first security provider during each test; the JDK's TLS classes, if first loaded then
 * (Sentry's upload from the App, a test's own HttpURLConnection), take Conscrypt's EC parameters, fail to
 * initialize and stay broken for the rest of the JVM, and with them the stand-in's socket.
 * It also has the stand-in write its hosts file and trust store, which the JVM names from its start (pom.xml),
 * before the first test: the JVM's default TLS keeps the trust it first read (on a clean checkout, none).
 */
class JdkTlsFirst : RunListener() {
    override fun testRunStarted(description: Description?) {
        // Naming SunJSSE and creating an engine forces the JDK's TLS classes to load now, before
        // any test's Robolectric setup changes the providers. An empty trust manager array is
        // enough, because no connection is made.
        SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, emptyArray(), null) }.createSSLEngine()
        // Only the server's start-up side effects are wanted, and close stops it straight away.
        StandInServer.start().close()
        System.clearProperty("remoteconfig.PLATFORM_SERVER_DOMAIN")
        System.clearProperty("remoteconfig.file")
    }
}
