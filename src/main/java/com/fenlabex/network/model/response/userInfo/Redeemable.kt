/*
 * Gson model of an amount with named rates.
 */
package com.fenlabex.network.model.response.userInfo

/**
 * rates stays null when the JSON omits it.
 */
data class Redeemable(
    val amount: Int = 0,
    val rates: HashMap<String, Double>? = null,
)
