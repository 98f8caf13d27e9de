/*
 * Gson model that groups casino and sport comp-point data, accounts, a VIP-forbidden flag and the
 * sport reset time as a string.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.models

import com.google.gson.annotations.SerializedName
import com.fenlabex.bet20.model.auth.Account

class ComPointAccounts {
    @SerializedName("casino")
    val casino: Casino? = null
    /**
     * This field has no SerializedName, so Gson matches the JSON key account.
     */
    val account: List<Account>? = null

    @SerializedName("is_vip_forbidden")
    val isVipForbidden = false

    @SerializedName("sport")
    val sport: Sport? = null

    @SerializedName("compPointSportResetAt")
    val comPointSportResetAt = ""
}
