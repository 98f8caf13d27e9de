/*
 * Holds one coupon stage, giving its sport, category and league both as names and as ids.
 */
package com.fenlabex.network.model.response.coupon

import com.google.gson.annotations.SerializedName

/**
 * Gson fills stageId from the JSON key "id"; the start and end dates stay as unparsed strings.
 */
data class StageItem(@SerializedName("id")val stageId : Long, val name : String?, val sport : String?,
                  val sportId : Int, val sportCategory : String?, val sportCategoryId : Int,
                  val league : String?, val leagueId : Long, val startDate : String?,
                     val endDate : String?, val isOutright : Boolean)
