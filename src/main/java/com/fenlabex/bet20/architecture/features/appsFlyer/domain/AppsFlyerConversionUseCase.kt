/*
 * Turns AppsFlyer conversion callbacks into a one-time btag lookup. The listener reacts to
 * non-organic installs only while no btag is stored. It takes pid, bid and lPid from the
 * conversion data, and loadBtag sends them to the load use case on the IO dispatcher. An HTTP 307
 * reply comes back as an HttpException. redirectHandler then reads the btag from the redirect's
 * location header and saves it through the properties use case, so later callbacks find a stored
 * btag and start no new request.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.appsflyer.AppsFlyerConversionListener
import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class AppsFlyerConversionUseCase(
    private val loadUseCase: AppsFlyerLoadUseCase,
    private val propertiesUseCase: AppsFlyerPropertiesUseCase,
    private val storage: AppsFlyerStorage
) {

    /**
     * Owns the coroutines this use case starts; the lambda logs the stack trace of any throwable
     * it is handed.
     */
    private val coroutineScope = RootCoroutineScope(AppsFlyerConversionUseCase::class.java.simpleName) {
        Timber.tag("CoroutineScopeException").i(it, it.stackTraceToString())
    }

    fun getAppsFlyerConversionListener() : AppsFlyerConversionListener {
        return object: AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
                Timber.tag(APPS_FLYER_LOG_TAG).d("onConversionDataSuccess data :")

                // Non-organic means af_status is present and is not "Organic". A null map or a
                // missing key counts as organic, so no lookup starts.
                val isNotOrganic = data?.get("af_status") != null && data["af_status"].toString() != "Organic"

                // An empty stored btag is the only trigger, so once redirectHandler saves a
                // non-empty value, no further requests are made.
                if (isNotOrganic && storage.readBtag().isEmpty()) {
                    val properties = getAppsFlyerStorageModel(data)
                    if (properties != null) {
                        coroutineScope.launch {
                            loadBtag(properties)
                        }
                    }
                }

                // Organic installs also reach this point, so every callback logs each key and
                // value of non-null data.
                if (data == null) {
                    return
                }
                for (attr in data.entries) {
                    Timber.tag(APPS_FLYER_LOG_TAG).d("${attr.key}  --  ${attr.value}")
                }
            }

            override fun onConversionDataFail(error: String?) {
                Timber.tag(APPS_FLYER_LOG_TAG).e("error onConversionDataFail :  $error")
            }

            override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
                data?.map {
                    Timber.tag(APPS_FLYER_LOG_TAG).d("onAppOpen_attribute: ${it.key} = ${it.value}")
                }
            }

            override fun onAttributionFailure(error: String?) {
                Timber.tag(APPS_FLYER_LOG_TAG).e("error onAttributionFailure :  $error")
            }
        }
    }

    // The campaign name ends with "<pid>_<bid>_<lPid>"; without a campaign the af_sub1..3 values are used.
    private fun getAppsFlyerStorageModel(data: MutableMap<String, Any>?) : AppsFlyerStorageModel? {
        // A missing or empty campaign falls back to af_sub1, af_sub2 and af_sub3, and absent keys
        // become empty strings, so this branch never returns null.
        val campaign = data?.get("campaign")?.toString()
        if (campaign.isNullOrEmpty()) {
            return AppsFlyerStorageModel(
                pid = data?.get(AF_SUB_1_KEY)?.toString() ?: "",
                lPid = data?.get(AF_SUB_3_KEY)?.toString() ?: "",
                bid = data?.get(AF_SUB_2_KEY)?.toString() ?: ""
            )
        } else {

            // Only the last three parts count, so earlier underscores are allowed. For example,
            // "summer_promo_12_34_56" splits into five parts with lastIndex 4, giving pid "12",
            // bid "34" and lPid "56". Fewer than three parts returns null, and no request starts.
            val properties = campaign.split("_")
            if (properties.size < 3) {
                return null
            }

            val indexPid = properties.lastIndex - 2
            val indexBid = properties.lastIndex - 1
            val indexLPid = properties.lastIndex

            return try {
                AppsFlyerStorageModel(
                    pid = properties[indexPid],
                    lPid = properties[indexLPid],
                    bid = properties[indexBid],
                )
            } catch (e: IndexOutOfBoundsException) {
                Timber.tag(APPS_FLYER_LOG_TAG).d(e.toString())
                null
            }
        }
    }

    private fun loadBtag(properties: AppsFlyerStorageModel?) {
        properties ?: return
        // runCatching followed by getOrThrow rethrows any failure, so it reaches redirectHandler
        // instead of being swallowed.
        coroutineScope.launch(Dispatchers.IO + redirectHandler) {
            runCatching {
                loadUseCase.loadBtag(properties.pid, properties.bid, properties.lPid)
            }.getOrThrow()
        }
    }

    /**
     * Only an HttpException with code 307 is acted on; every other failure is dropped.
     */
    private val redirectHandler = CoroutineExceptionHandler { _, exception ->
        when(exception) {
            is HttpException -> {
                if (exception.code() == 307) {
                    val locationUrl = exception.response()?.raw()?.header("location")
                    // A location ending in "?btag=abc" saves "abc"; a missing location header
                    // saves an empty string.
                    val btag = locationUrl?.substringAfter("btag=") ?: ""
                    propertiesUseCase.saveBtag(btag)
                }
            }
            else -> {}
        }
    }

    /**
     * Keys of the fallback attribution values, read when the conversion data has no campaign.
     */
    private companion object {
        const val AF_SUB_1_KEY = "af_sub1"
        const val AF_SUB_2_KEY = "af_sub2"
        const val AF_SUB_3_KEY = "af_sub3"
    }
}
