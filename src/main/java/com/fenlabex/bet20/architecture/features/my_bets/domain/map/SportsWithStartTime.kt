package com.fenlabex.bet20.architecture.features.my_bets.domain.map

/**
 * Sports (by id) whose events show their start time instead of the match clock; the same ids as
 * sportsWithStartTime of the bet history mapper. Callers also look up a sport type string, which
 * is never in the list.
 */
fun getSportsWithStartTime(): List<Any?> = listOf<Long>(2, 3, 5, 15)
