/*
 * Holds whole-number com point amounts, one for sport and one for casino.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserComPointsAmount(
    val comPointSportAmount: Int,
    val comPointCasinoAmount: Int,
)
