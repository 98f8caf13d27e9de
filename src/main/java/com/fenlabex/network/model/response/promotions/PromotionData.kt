/*
 * Holds one promotion from a response. Only id and type must be present, and every other field may
 * be null.
 */
package com.fenlabex.network.model.response.promotions

import com.fenlabex.core.domain.enums.PromotionsType

/**
 * The background, foreground and tournament fields are typed Any?, so readers must cast them. The
 * nullable Int promotionType is separate from the enum type.
 */
data class PromotionData(
    val backgroundImageData: Any?,
    val bonusId: String?,
    val description: String?,
    val externalLink: String?,
    val foregroundImageData: Any?,
    val id: Int,
    val imageData: ImageData?,
    val landing: String?,
    val mobileDescription: String?,
    val mobileImageData: MobileImageData?,
    val promotionType: Int?,
    val term: String?,
    val title: String?,
    val tournamentFrontendIdentifier: Any?,
    val type: PromotionsType
)
