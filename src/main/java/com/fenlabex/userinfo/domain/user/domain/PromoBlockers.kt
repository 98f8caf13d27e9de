/*
 * Holds promo block flags; by default only casino is blocked.
 */
package com.fenlabex.userinfo.domain.user.domain

data class PromoBlockers(
    val isBlockedCasino: Boolean = true,
    val isBlockedPromotions: Boolean = false,
    val isBlockedVip: Boolean = false,
)
