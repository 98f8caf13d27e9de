/*
 * Generic Gson wrapper that reads the JSON "sports" array into data.
 */
package com.fenlabex.network.model.response.full_event

import com.google.gson.annotations.SerializedName

class SportData<T> {
    @SerializedName("sports")
    var data: List<T> = ArrayList()
}
