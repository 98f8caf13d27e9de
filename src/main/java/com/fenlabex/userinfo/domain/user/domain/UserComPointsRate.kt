/*
 * Holds fractional com point rates as Doubles, one for sport and one for casino.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserComPointsRate(
    val comPointSportRate: Double,
    val comPointCasinoRate: Double,
)
