/*
 * Reads the stored promo blockers from the local repository and always returns a non-null value,
 * with defaults filled in when nothing is stored.
 */
package com.fenlabex.domain.promoBlockers

import com.fenlabex.data.UserPromoBlockersLocalRepository
import com.fenlabex.database.entities.PromoBlockers

class GetPromoBlockersUseCaseImpl(private val localRepository: UserPromoBlockersLocalRepository) :
    GetPromoBlockersUseCase {

    override suspend fun execute(input: Unit): PromoBlockers {
        // run makes the nullable stored record the receiver, so each flag checks this for null
        // before reading its own field. For example, a stored record with all flags false returns
        // all three as false.
        return localRepository.getPromoBlockers().run {
            // With nothing stored, casino stays blocked and the rest is allowed
            PromoBlockers(
                isBlockedCasino = this == null || isBlockedCasino,
                isBlockedPromotions = this != null && isBlockedPromotions,
                isBlockedVip = this != null && isBlockedVip
            )
        }
    }
}
