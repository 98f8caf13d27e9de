/*
 * Pairs a promotion type with its display name, which can be null.
 */
package com.fenlabex.bet20.architecture.features.promotions.domain.models

import com.fenlabex.core.domain.enums.PromotionsType

data class PromotionTypeData(
    val type : PromotionsType,
    val typeName : String?
)
