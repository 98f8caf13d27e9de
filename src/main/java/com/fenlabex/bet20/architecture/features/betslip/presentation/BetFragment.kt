package com.fenlabex.bet20.architecture.features.betslip.presentation

/**
 * Key under which the bet slip's empty state is passed.
 */
const val IS_BET_SLIP_EMPTY = "isBetSlipEmpty"
