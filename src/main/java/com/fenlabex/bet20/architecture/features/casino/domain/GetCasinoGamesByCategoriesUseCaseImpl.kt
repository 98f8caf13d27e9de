/*
 * Fetches games grouped by category for the given filters, always with isMobile set to 1. It then
 * fills in each game's square image from the same response.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.data.models.GamesByCategoriesData
import com.fenlabex.network.model.response.casino.CasinoGame
import com.fenlabex.network.model.response.casino.CasinoGameImages

class GetCasinoGamesByCategoriesUseCaseImpl(
    private val casinoRepository: CasinoRepository
) : GetCasinoGamesByCategoriesUseCase {
    override suspend fun execute(input: GamesByCategoriesData): Map<String, List<CasinoGame>> {
        val response = casinoRepository.getGamesByCategories(
            isMobile = 1,
            providerId = input.providerId,
            perCategory = input.perCategory,
            categoriesIds = input.categoriesIds,
            categoriesDevIds = input.categoriesDevIds
        )
        // A null response, or null images or items, yields an empty result rather than an error.
        val images: HashMap<String, CasinoGameImages> = response?.images ?: hashMapOf()
        val items: HashMap<String, List<CasinoGame>> = response?.items ?: hashMapOf()

        return items.map {
            val gamesUpdated = it.value.map { g ->
                g.copy(image = images[g.id.toString()]?.square)
            }
            it.key to gamesUpdated
        }.toMap()
    }

}
