/*
 * Serializes a country to JSON and stores it in preferences, skipping the write when the input
 * equals the value this instance last stored.
 */
package com.fenlabex.userinfo.domain.user.domain.userCountryData

import com.fenlabex.network.model.response.common.Country
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.domain.Serializer

internal class SaveUserCountryDataUseCaseImpl(
    private val appPrefs: AppPrefs,
    private val serializer: Serializer
) : SaveUserCountryDataUseCase {
    /**
     * Kept only in memory and starts as null, so every new instance writes on its first call.
     */
    private var oldValue: Country? = null

    override suspend fun execute(input: Country) {
        if (input != oldValue) {
            val json = serializer.gson.toJson(input)
            appPrefs.userCountry.set(json)
            oldValue = input
        }
    }
}
