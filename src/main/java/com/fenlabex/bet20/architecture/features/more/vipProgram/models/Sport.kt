/*
 * Gson model for sport comp points, mirroring Casino: an optional redeemable block and a status
 * that defaults to 0.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.models

import com.google.gson.annotations.SerializedName

class Sport {
    @SerializedName("redeemable")
    val redeemable: Redeemable? = null

    @SerializedName("status")
    val status = 0
}
