/*
 * Wraps a JSON "sports" array as a typed list, empty by default.
 */
package com.fenlabex.bet20.model.common

import com.google.gson.annotations.SerializedName

class SportData<T> {
    @SerializedName("sports")
    var data: List<T> = arrayListOf()
}
