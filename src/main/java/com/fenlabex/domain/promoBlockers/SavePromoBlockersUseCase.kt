/*
 * Write-side contract that takes the promo blockers to store and returns nothing.
 */
package com.fenlabex.domain.promoBlockers

import com.fenlabex.core.domain.UseCase
import com.fenlabex.database.entities.PromoBlockers

interface SavePromoBlockersUseCase : UseCase<PromoBlockers, Unit>
