/*
 * Gson entry with betsCount and coefficient, both defaulting to zero, held in PotentialWin.system.
 */
package com.fenlabex.bet20.model.bet

import com.google.gson.annotations.SerializedName

class System {

    @SerializedName("betsCount")
    var betsCount: Int = 0

    @SerializedName("coefficient")
    var coefficient: Float = 0.0F
}
