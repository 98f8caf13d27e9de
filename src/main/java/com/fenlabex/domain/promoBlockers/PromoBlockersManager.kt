/*
 * Facade contract for reading and saving promo blockers; both calls suspend, so callers need a
 * coroutine.
 */
package com.fenlabex.domain.promoBlockers

import com.fenlabex.database.entities.PromoBlockers

interface PromoBlockersManager {
    suspend fun getPromoBlockers(): PromoBlockers
    suspend fun savePromoBlockers(promoBlockers: PromoBlockers)
}
