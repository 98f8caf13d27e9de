/*
 * Parcelable pair of team scores as strings with optional color ints, all null by default.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamsScores(
    val team1Score: String? = null,
    val team2Score: String? = null,
    val team1Color: Int? = null,
    val team2Color: Int? = null
) : Parcelable
