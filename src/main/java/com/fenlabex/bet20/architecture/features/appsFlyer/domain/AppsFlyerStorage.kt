/*
 * Persists AppsFlyer attribution values in AppPrefs: pid, bid and lPid, plus the btag.
 */
package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.fenlabex.preferences.AppPrefs

class AppsFlyerStorage(private val appPrefs: AppPrefs) {

    fun read(): AppsFlyerStorageModel? {
        val properties = AppsFlyerStorageModel(
            pid = appPrefs.appsFlyerPid.get(),
            bid = appPrefs.appsFlyerBid.get(),
            lPid = appPrefs.appsFlyerLPid.get(),
        )
        // A model whose three fields are all empty yields null, so callers never receive an
        // all-empty model.
        return if (properties.isAllFieldsEmpty()) null else properties
    }

    fun saveBtag(btag: String) {
        appPrefs.appsFlyerBTag.set(btag)
    }

    fun readBtag() : String {
        return appPrefs.appsFlyerBTag.get()
    }

    private fun AppsFlyerStorageModel.isAllFieldsEmpty() : Boolean = bid.isEmpty() && pid.isEmpty() && lPid.isEmpty()
}
