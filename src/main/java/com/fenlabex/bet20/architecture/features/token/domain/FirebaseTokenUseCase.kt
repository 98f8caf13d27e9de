/*
 * Fetches the Firebase Cloud Messaging token when the device reports internet access. The token is
 * published on firebaseTokenFlow, passed to AppsFlyer as the uninstall token, and followed by a
 * subscription to the topic named in resources. If the token task fails, its exception text goes
 * to tokenHelperError instead. Without a network the flow throws, and retry restarts it at once
 * with no delay, repeating for as long as the check fails.
 */
package com.fenlabex.bet20.architecture.features.token.domain

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.view.utils.NetworkUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class FirebaseTokenUseCase(
    private val context: Context
) {

    val bTagFlow = MutableStateFlow("")
    val firebaseTokenFlow = MutableStateFlow("")
    val tokenHelperError = MutableStateFlow<String?>(null)

    fun setBTag(bTag: String) {
        bTagFlow.value = bTag
    }

    suspend fun saveTokenFromFirebase() {
        // The flow finishes as soon as the listener is registered, so the token arrives later,
        // after this function has returned.
        flow<Unit> {
            if (NetworkUtil.isInternetAvailable(context)) {
                FirebaseMessaging
                    .getInstance().token
                    .addOnCompleteListener {
                        if (it.isSuccessful) {
                            val token = it.result
                            // A null result is ignored, which leaves the previous token value in
                            // place.
                            token?.let {
                                firebaseTokenFlow.value = token
                                AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
                                FirebaseMessaging
                                    .getInstance()
                                    .subscribeToTopic(
                                        context.getString(
                                            R.string.firebase_topic_name
                                        )
                                    )
                            }
                        } else {
                            tokenHelperError.value = it.exception.toString()
                        }
                    }
            } else throw IllegalAccessError()
        }.retry { true }.collect()
    }
}
