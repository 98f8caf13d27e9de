/*
 * Holds the VIP widget's current level as Gson parses it from the JSON keys named in the
 * annotations; it is Serializable so it can be passed as one object.
 */
package com.fenlabex.network.model.response.vipWidget

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves level and
 * min at 0 when their keys are absent.
 */
data class CurrentLevel(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("min")
    val min: Int = 0,
    @SerializedName("max")
    val max: Int? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("userIcon")
    val userIcon: String? = null,
    @SerializedName("reward")
    val reward: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("compoints")
    val compoints: Int? = null,
    @SerializedName("freespins")
    val freespins: Int? = null,
    @SerializedName("bonusMoney")
    val bonusMoney: Float? = null,
) : Serializable
