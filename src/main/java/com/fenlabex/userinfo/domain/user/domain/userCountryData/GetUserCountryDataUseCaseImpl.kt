/*
 * Reads the user's country as a JSON string from preferences and parses it with the shared Gson
 * instance into a Country.
 */
package com.fenlabex.userinfo.domain.user.domain.userCountryData

import com.google.gson.reflect.TypeToken
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.preferences.domain.Serializer

internal class GetUserCountryDataUseCaseImpl(
    private val appPrefs: AppPrefs,
    private val serializer: Serializer
) : GetUserCountryDataUseCase {

    override suspend fun execute(input: Unit): Country? {
        val json = appPrefs.userCountry.get()
        // Any exception while parsing gives null instead of propagating, so callers only have to
        // handle a missing country.
        return try {
            // The anonymous TypeToken subclass captures Country as the runtime type Gson should
            // build.
            val type = object : TypeToken<Country>() {}.type
            serializer.gson.fromJson<Country?>(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
