package com.fenlabex.bet20.architecture.features.appsFlyer.domain

import com.fenlabex.preferences.AppPrefs

class AppsFlyerStorage(private val appPrefs: AppPrefs) {

    fun read(): AppsFlyerStorageModel? {
        val properties = AppsFlyerStorageModel(
            pid = appPrefs.appsFlyerPid.get() as String,
            bid = appPrefs.appsFlyerBid.get() as String,
            lPid = appPrefs.appsFlyerLPid.get() as String,
        )
        // Returns null only when all three fields are empty, so a partly filled model is still
        // returned.
        return if (properties.isAllFieldsEmpty()) null else properties
    }

    fun saveBtag(btag: String) {
        appPrefs.appsFlyerBTag.set(btag)
    }

    fun readBtag() : String {
        // The preference is assumed to hold a String; any other stored type makes the cast throw.
        return appPrefs.appsFlyerBTag.get() as String
    }

    private fun AppsFlyerStorageModel.isAllFieldsEmpty() : Boolean = bid.isEmpty() && pid.isEmpty() && lPid.isEmpty()
}
