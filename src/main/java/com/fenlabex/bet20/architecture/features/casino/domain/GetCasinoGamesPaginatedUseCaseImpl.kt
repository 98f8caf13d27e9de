/*
 * Fetches one page of casino games from the repository, fills in each game's image through the
 * image use case, and then either returns that page alone or appends it after games the caller
 * already holds. The repository call runs first, and its result feeds both the image step and the
 * final copy of the response.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.data.models.GamesPaginatedData
import com.fenlabex.bet20.architecture.features.casino.data.models.ImageProviderData
import com.fenlabex.network.model.response.casino.CasinoGame
import com.fenlabex.network.model.response.casino.CasinoGamesResponse

class GetCasinoGamesPaginatedUseCaseImpl(
    private val casinoRepository: CasinoRepository,
    private val provideGamesWithImagesUseCase: ProvideGamesWithImagesUseCase
) : GetCasinoGamesPaginatedUseCase {

    override suspend fun execute(input: GamesPaginatedData): CasinoGamesResponse? =
        with(input) {
            val games = casinoRepository.getGamesPaginated(
                categoryId = categoryId,
                isLive = isLive,
                devId = devId,
                providerId = providerId,
                title = title,
                isMobile = 1,
                page = page,
                perPage = 24
            )

            val gamesImage = provideGamesWithImagesUseCase.execute(
                ImageProviderData(
                    games = games?.games ?: emptyList(),
                    images = games?.images ?: hashMapOf()
                )
            )

            // Page 1 or an empty previousGames starts a fresh list; otherwise, for example, page 3
            // with 48 earlier games yields 72 games. A null repository response yields null in
            // either branch.
            return if (previousGames.isNotEmpty() && page != 1)
                combineGameLists(games, gamesImage, previousGames) else games?.copy(games = gamesImage)
        }

    private fun combineGameLists(
        newResponse: CasinoGamesResponse?,
        newGames: List<CasinoGame>,
        previousGames: List<CasinoGame>
    ): CasinoGamesResponse? {
        // Earlier games come first, and duplicates are kept.
        val combinedGames = previousGames + newGames
        return newResponse?.copy(games = combinedGames)
    }
}
