/*
 * Saves the given promo blockers by passing them unchanged to the local repository. Nothing is
 * caught here, so repository errors reach the caller.
 */
package com.fenlabex.domain.promoBlockers

import com.fenlabex.data.UserPromoBlockersLocalRepository
import com.fenlabex.database.entities.PromoBlockers

class SavePromoBlockersUseCaseImpl(private val localRepository: UserPromoBlockersLocalRepository) :
    SavePromoBlockersUseCase {

    override suspend fun execute(input: PromoBlockers) {
        localRepository.savePromoBlockers(input)
    }

}
