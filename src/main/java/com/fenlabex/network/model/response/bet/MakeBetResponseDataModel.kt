/*
 * Holds a bet placement reply; three snake_case JSON keys are mapped by annotation, and the other
 * fields use their property names.
 */
package com.fenlabex.network.model.response.bet

import com.google.gson.annotations.SerializedName
import com.fenlabex.network.model.request.bet.BetDataModel

data class MakeBetResponseDataModel(
    val couponId: Long,
    val wrongBets: List<BetDataModel>,
    val errorCode: Int,
    @SerializedName(value = "available_to_bet") val availableToBet: String? = null,
    val apiErrorCode: Int,
    @SerializedName(value = "min_total_stake") val minTotalStake: Float,
    @SerializedName(value = "count_requirements")val countRequirements: Int? = null
)
