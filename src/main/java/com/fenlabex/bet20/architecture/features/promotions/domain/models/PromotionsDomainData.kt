/*
 * Holds one promotion as mapped by LoadPromotionsDataUseCaseImpl: a string id plus nullable image,
 * text, type, bonus and link fields.
 */
package com.fenlabex.bet20.architecture.features.promotions.domain.models

import com.fenlabex.network.model.response.promotions.MobileImageData

data class PromotionsDomainData(
    val id: String,
    val mobileImageData: MobileImageData?,
    val title: String?,
    val typeData: PromotionTypeData?,
    val bonusId: String?,
    val landing: String?,
    val description: String?,
    val externalLink: String?
)
