/*
 * Top-level Gson result for the VIP widget: progress, current level and the level list, each null
 * when absent.
 */
package com.fenlabex.network.model.response.vipWidget

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VipWidgetResponse(
    @SerializedName("progress")
    val progress: Int? = null,

    @SerializedName("currentLevel")
    val currentLevel: CurrentLevel? = null,

    @SerializedName("levels")
    val levels: List<Levels>? = null
) : Serializable
