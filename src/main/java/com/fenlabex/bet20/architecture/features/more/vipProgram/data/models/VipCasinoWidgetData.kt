/*
 * Holds the VIP casino widget's display values; every field except the rewards text may be null.
 */
package com.fenlabex.bet20.architecture.features.more.vipProgram.data.models

data class VipCasinoWidgetData (
    val currentLevel: String?,
    val currentComPoint: String?,
    val minComPoint: String?,
    val maxComPoint: String?,
    val currentLevelIcon: String?,
    val nextLevelIcon: String?,
    val vipCasinoRewards: String
)
