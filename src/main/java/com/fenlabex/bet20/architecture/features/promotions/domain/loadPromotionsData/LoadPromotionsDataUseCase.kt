/*
 * Exposes promotions state as a flow; calling execute, which takes and returns Unit, starts a load
 * whose progress the flow reports.
 */
package com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData

import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsState
import com.fenlabex.core.domain.UseCase
import kotlinx.coroutines.flow.Flow

interface LoadPromotionsDataUseCase : UseCase<Unit, Unit> {
    fun getAllPromotionsDataFlow(): Flow<PromotionsState>
}
