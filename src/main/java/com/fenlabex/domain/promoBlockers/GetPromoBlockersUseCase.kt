/*
 * Read-side contract that takes no input and returns the current promo blockers.
 */
package com.fenlabex.domain.promoBlockers

import com.fenlabex.core.domain.UseCase
import com.fenlabex.database.entities.PromoBlockers

interface GetPromoBlockersUseCase : UseCase<Unit, PromoBlockers>
