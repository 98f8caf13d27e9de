/*
 * Holds the VIP sport widget's display values; unlike the casino model, the rewards text may be
 * null too.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.data.models

data class VipSportWidgetData (
    val currentLevel: String?,
    val currentComPoint: String?,
    val minComPoint: String?,
    val maxComPoint: String?,
    val vipSportRewards: String?,
    val currentLevelIcon: String?,
    val nextLevelIcon: String?
)
