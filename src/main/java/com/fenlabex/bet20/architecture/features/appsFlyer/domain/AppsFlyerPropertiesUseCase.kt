/*
 * Writes and reads the btag and defines the log tag shared by the AppsFlyer classes.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.fenlabex.bet20.architecture.features.token.domain.FirebaseTokenUseCase

const val APPS_FLYER_LOG_TAG = "AppsFlyer"

class AppsFlyerPropertiesUseCase(
    private val storage: AppsFlyerStorage,
    private val firebaseTokenUseCase: FirebaseTokenUseCase
) {

    fun saveBtag(btag: String) {
        storage.saveBtag(btag)
    }

    @Deprecated("use another getBtag() in this class. It's temporary solution only")
    fun getBtag(): String {
        val appsFlyerTag = storage.readBtag()
        // The stored btag wins; only when it is empty is the current value of the Firebase token
        // use case's bTagFlow used.
        return appsFlyerTag.ifEmpty { firebaseTokenUseCase.bTagFlow.value }.toString()
    }
}
