/*
 * Represents a promotions load as one of three states: failed, loading, or succeeded with its
 * data.
 */
package com.fenlabex.bet20.architecture.features.promotions.domain.models

import com.fenlabex.core.domain.enums.PromotionsType

sealed class PromotionsState() {

    object Error : PromotionsState()

    object Loading : PromotionsState()

    /**
     * currentPromotionsTypesList defaults to null, so a Success can be built from the list alone.
     */
    data class Success(
        val promotionsDomainDataList: List<PromotionsDomainData>,
        val currentPromotionsTypesList: List<PromotionsType>? = null
    ) : PromotionsState()
}
