/*
 * Configures a WebView for web content by accepting third-party cookies, enabling JavaScript,
 * zoom, and file and content access, and setting a fixed user agent string. Storage and cache
 * settings are applied through reflection on WebSettings, and failures are logged to Sentry
 * instead of thrown.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.reflect.InvocationTargetException

object WebViewFeatures {

    val TAG = "WebViewFeatures"
    private val userAgent = "com.sampleapp-Android@1.19.1.223524"

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    fun initHtml5(webView: WebView, context: Context) {
        // Third-party cookies are allowed only for this WebView instance.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.allowContentAccess = true
        webSettings.loadsImagesAutomatically = true
        webSettings.setSupportZoom(true)
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        webSettings.userAgentString = userAgent
        try {
            // The calls run in order inside one try, so the first missing or failing method skips
            // every later one; paths are built under the app's data directory from its package
            // name, and the cache limit is 8 * 1024 * 1024 = 8,388,608 bytes.
            with(WebSettings::class.java) {
                getMethod("setDomStorageEnabled", Boolean::class.javaPrimitiveType).invoke(webSettings, true)
                getMethod("setDatabaseEnabled", Boolean::class.javaPrimitiveType).invoke(webSettings, true)
                getMethod("setDatabasePath", String::class.java).invoke(webSettings, "/data/data/" + context.packageName + "/databases/")
                getMethod("setAppCacheMaxSize", java.lang.Long.TYPE).invoke(webSettings, 8 * 1024 * 1024)
                getMethod("setAppCachePath", String::class.java).invoke(webSettings, "/data/data/" + context.packageName + "/cache/")
                getMethod("setAppCacheEnabled", Boolean::class.javaPrimitiveType).invoke(webSettings, true)
            }
        } catch (e: NoSuchMethodException) {
            SentryLogcatAdapter.e(TAG, "Reflection fail", e)
        } catch (e: InvocationTargetException) {
            SentryLogcatAdapter.e(TAG, "Reflection fail", e)
        } catch (e: IllegalAccessException) {
            SentryLogcatAdapter.e(TAG, "Reflection fail", e)
        }
    }
}
