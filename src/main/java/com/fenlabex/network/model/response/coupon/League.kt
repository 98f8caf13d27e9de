/*
 * Holds one league record read by Gson, where the JSON key "id" fills leagueId and either
 * "flagURL" or "flagUrl" fills flagUrl.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

data class League(

    @SerializedName("id")
    var leagueId : Long,

    var sportId : Int,
    var sportCategoryId : Int?,
    var type : Int,
    var order : Int,
    var express : Int,
    var countryCode : String?,
    var flagCode : String?,

    @SerializedName(value = "flagURL", alternate = ["flagUrl"])
    var flagUrl : String?,

    var top : Int,
    var name : String,
    var description : String,
    var translationSlug: String?,

    var topLive : Int,
    var isIsOutright : Boolean,
    var hasOutrights : Boolean,
    var hasLiveEvents : Boolean,
    var hasPrematchEvents : Boolean,
    var endDate : String,
) {
    /**
     * Replaces every ".svg" in flagUrl with ".png", so "x.svg" becomes "x.png"; returns null when
     * flagUrl is null.
     */
    fun getFlagPngUrl(): String? = flagUrl?.replace(".svg", ".png")
}
