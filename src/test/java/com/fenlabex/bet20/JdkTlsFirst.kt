package com.fenlabex.bet20

import javax.net.ssl.SSLContext
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Sets up the JDK's own TLS at the start of the test run (surefire's listener, pom.xml). Robolectric makes
 * Conscrypt the first security provider during each test; the JDK's TLS classes, if first loaded then
 * (Sentry's upload from the App, a test's own HttpURLConnection), take Conscrypt's EC parameters, fail to
 * initialize and stay broken for the rest of the JVM, and with them the stand-in's socket.
 */
class JdkTlsFirst : RunListener() {
    override fun testRunStarted(description: Description?) {
        SSLContext.getInstance("TLS", "SunJSSE").apply { init(null, emptyArray(), null) }.createSSLEngine()
    }
}
