/*
 * Implements the promo blockers facade by handing each call to its use case. Reads therefore get
 * the defaults from the get use case, not the raw stored value.
 */
package com.fenlabex.domain.promoBlockers

import com.fenlabex.database.entities.PromoBlockers

class PromoBlockersManagerImpl(
    private val savePromoBlockersUseCase: SavePromoBlockersUseCase,
    private val getPromoBlockersUseCase: GetPromoBlockersUseCase
) : PromoBlockersManager {

    override suspend fun getPromoBlockers() = getPromoBlockersUseCase.execute(Unit)

    override suspend fun savePromoBlockers(promoBlockers: PromoBlockers) {
        savePromoBlockersUseCase.execute(promoBlockers)
    }

}
