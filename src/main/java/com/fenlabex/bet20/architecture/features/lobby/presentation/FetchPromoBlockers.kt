/*
 * Lobby view model extension that returns the promo blockers straight from the view model's
 * promoBlockersManager.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.database.entities.PromoBlockers

internal suspend fun LobbyViewModel.fetchPromoBlockers(): PromoBlockers {
    return promoBlockersManager.getPromoBlockers()
}
