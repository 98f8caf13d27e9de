/*
 * Gson model of potential winnings, holding single and multi amounts plus System entries keyed by
 * integer.
 */
package com.fenlabex.bet20.model.bet

import com.google.gson.annotations.SerializedName

import java.util.HashMap

class PotentialWin {

    @SerializedName("single")
    var single: Float = 0.0F

    @SerializedName("multi")
    var multi: Float = 0.0F

    @SerializedName("system")
    var system: HashMap<Int, System> = hashMapOf()
}
