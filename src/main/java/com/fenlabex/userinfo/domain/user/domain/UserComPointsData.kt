/*
 * Bundles UserComPointsAmount with UserComPointsRate so both pass around as one value.
 */
package com.fenlabex.userinfo.domain.user.domain

data class UserComPointsData(
    val userComPointsAmount: UserComPointsAmount,
    val userComPointsRate: UserComPointsRate,
)
