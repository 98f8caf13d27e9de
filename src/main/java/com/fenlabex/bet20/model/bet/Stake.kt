/*
 * Stake choice whose stakeType takes a StakeKt constant and defaults to STAKE_ITEM.
 */
package com.fenlabex.bet20.model.bet

data class Stake(
    var amount: Float,
    val stakeType: Int = STAKE_ITEM,
    val id: Long? = null,
    var selected: Boolean = false
)
