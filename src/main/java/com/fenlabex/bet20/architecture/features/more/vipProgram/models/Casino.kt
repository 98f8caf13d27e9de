/*
 * Gson model for casino comp points: an optional redeemable block and a status that defaults to 0.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.models

import com.google.gson.annotations.SerializedName

class Casino {
    @SerializedName("redeemable")
    val redeemable: Redeemable? = null

    @SerializedName("status")
    val status = 0
}
