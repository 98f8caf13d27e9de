package com.fenlabex.bet20.architecture.features.transactionHistory.presentation

const val MIN_PAUSE_BETWEEN_TRANSACTIONS_LOADING = 1_000L
/**
 * Tab index 0 is the "all" filter.
 */
const val TYPE_ALL = "0"

const val T_REVERSAL_DEPOSIT = "5"
const val T_REVERSAL_WITHDRAWAL = "6"
