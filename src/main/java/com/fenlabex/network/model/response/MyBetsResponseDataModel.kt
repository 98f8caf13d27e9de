/*
 * Carries a bets response: total defaults to zero, and bets may be null.
 */
package com.fenlabex.network.model.response

data class MyBetsResponseDataModel(
    val total: Int = 0,
    val bets: MyBetsDataModel? = null
)
