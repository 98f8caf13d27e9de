/*
 * Builds an AppsFlyer deep link listener that only logs: whether a link was found, whether it was
 * deferred or direct, and the value it would route to. It stores nothing and routes nowhere.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import timber.log.Timber

class AppsFlyerDeepLinkUseCase {
    fun getAppsFlyerDeepLinkListener() : DeepLinkListener {
        return DeepLinkListener { deepLinkResult -> 
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    Timber.tag(APPS_FLYER_LOG_TAG).d("Deep link found")
                    // The deep link is read only in the FOUND branch; the try below returns early
                    // if building the log message throws.
                    val deepLinkObj: DeepLink = deepLinkResult.deepLink
                    try {
                        Timber.tag(APPS_FLYER_LOG_TAG).d("The DeepLink data is: $deepLinkObj")
                    } catch (e: Exception) {
                        Timber.tag(APPS_FLYER_LOG_TAG).w("DeepLink data came back null")
                        return@DeepLinkListener
                    }

                    // isDeferred is a nullable Boolean, so comparing it with true treats null as a
                    // direct link.
                    if (deepLinkObj.isDeferred == true) {
                        Timber.tag(APPS_FLYER_LOG_TAG).d("This is a deferred deep link")
                    } else {
                        Timber.tag(APPS_FLYER_LOG_TAG).d("This is a direct deep link")
                    }

                    try {
                        val deepLinkValue = deepLinkObj.deepLinkValue
                        Timber.tag(APPS_FLYER_LOG_TAG).d("The DeepLink will route to: $deepLinkValue")
                    } catch (e: Exception) {
                        Timber.tag(APPS_FLYER_LOG_TAG).e("There's been an error: $e")
                    }
                }
                DeepLinkResult.Status.NOT_FOUND -> Timber.tag(APPS_FLYER_LOG_TAG).w("Deep link not found")
                else -> {
                    val dlError = deepLinkResult.error
                    Timber.tag(APPS_FLYER_LOG_TAG).e("There was an error getting Deep Link data: $dlError")
                }
            }
        }
    }
}
