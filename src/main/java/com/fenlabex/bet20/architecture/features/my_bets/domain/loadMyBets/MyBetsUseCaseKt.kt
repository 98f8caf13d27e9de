/*
 * Sets the page size used for both the first and the later My Bets page loads.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

const val LIMIT_OF_ITEMS_MY_BETS = 20
