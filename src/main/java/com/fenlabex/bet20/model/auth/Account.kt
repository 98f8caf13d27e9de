/*
 * Gson-parsed balance account; only amount is nullable, so a missing amount reads as null while
 * every other number defaults to zero.
 */
package com.fenlabex.bet20.model.auth

import com.google.gson.annotations.SerializedName

class Account {

    var amount: Float? = null

    var currency: String = ""

    @SerializedName("is_main")
    var main: Boolean = false

    @SerializedName("available_bonuses")
    var availableBonuses: Float = 0.0F

    var sportsBonusSum: Float = 0.0F
    var casinoBonusSum: Float = 0.0F

    var sportBonusCount: Int = 0
    var casinoBonusCount: Int = 0

    var availableForWithdrawal: Float = 0.0F

    var id: Long = 0
}
