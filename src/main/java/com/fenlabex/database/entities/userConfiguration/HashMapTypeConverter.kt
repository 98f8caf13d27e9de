/*
 * Stores a map of string keys to integer lists in one Room text column as Gson JSON.
 */
package com.fenlabex.database.entities.userConfiguration

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HashMapTypeConverter {
    @TypeConverter
    fun fromHashMap(value: HashMap<String, List<Int>>): String {
        return Gson().toJson(value)
    }

    @TypeConverter
    fun toHashMap(value: String): HashMap<String, List<Int>> {
        // The TypeToken keeps the generic element types, so list items come back as Int rather
        // than Gson's default Double.
        val type = object : TypeToken<HashMap<String, List<Int>>>() {}.type
        return Gson().fromJson(value, type)
    }
}
