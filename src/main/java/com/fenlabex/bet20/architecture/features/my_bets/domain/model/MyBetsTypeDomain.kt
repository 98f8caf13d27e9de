/*
 * Immutable bundle of values for showing one bet: visibility flags, an alpha value, display
 * strings, and optional status codes, pending flag and scores.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores

/**
 * Only statusesHolder, hasPending and teamsScores may be null; every other field must be supplied.
 */
data class MyBetsTypeDomain(
    val typeText: Int,
    val marketTextVisibility: Boolean,
    val statusesHolderVisibility: Boolean,
    val textCoefficient: String,
    val possibleWinText: String,
    val teamsText: String,
    val teamsTextAlpha: Float,
    val marketText: String,
    val statusesHolder: List<Int>?,
    val hasPending: Boolean?,
    val teamsScores: TeamsScores?
)
