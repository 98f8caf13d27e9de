/*
 * Integer stakeType codes for Stake, exposed to Java as the StakeKt class.
 */
@file:JvmName("StakeKt")

package com.fenlabex.bet20.model.bet

const val STAKE_ITEM = 0
const val STAKE_BONUS = 1
const val STAKE_WALLET = 2
