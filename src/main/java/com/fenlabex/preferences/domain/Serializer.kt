/*
 * Turns values into JSON text and back with the given Gson instance, and returns decoding errors
 * as a Result instead of throwing them.
 */
package com.fenlabex.preferences.domain

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Serializer(val gson: Gson) {
    fun <T> serialize(value: T): String {
        return gson.toJson(value)
    }

    inline fun <reified T> deserialize(serialized: String): Result<T> {
        return try {
            // Because T is reified, the anonymous TypeToken keeps generic arguments such as
            // List<String>.
            val type = object : TypeToken<T>() {}.type
            val value: T = gson.fromJson(serialized, type)
            Result.success(value)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
