/*
 * Loads the first page of five games for the developer id given as input, then attaches square
 * images from the response's image map.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.CasinoRepository
import com.fenlabex.bet20.architecture.features.casino.data.models.ImageProviderData
import com.fenlabex.network.model.response.casino.CasinoGame

class GetCasinoPopularGamesUseCaseImpl(
    private val casinoRepository: CasinoRepository,
    private val provideGamesWithImagesUseCase: ProvideGamesWithImagesUseCase
) : GetCasinoPopularGamesUseCase {
    override suspend fun execute(input: String): List<CasinoGame> =
        casinoRepository.getGames(
            perPage = 5,
            devId = input,
            isMobile = 1,
            page = 1
        ).let {
            // A null repository response becomes an empty list, so this always returns a list
            // rather than null.
            provideGamesWithImagesUseCase.execute(
                ImageProviderData(
                    games = it?.games ?: emptyList(),
                    images = it?.images ?: hashMapOf()

                )
            )
        }
}
