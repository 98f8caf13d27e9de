/*
 * Attaches an image to each game by using its id, as a string, as the key into the image map.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.models.ImageProviderData
import com.fenlabex.network.model.response.casino.CasinoGame

class ProvideGamesWithImagesUseCaseImpl : ProvideGamesWithImagesUseCase {
    override suspend fun execute(input: ImageProviderData): List<CasinoGame> =
        with(input) {
            games.map { game ->
                val gameImages = images[game.id.toString()]
                // A game whose id has no entry in the map gets a null image.
                game.copy(image = gameImages?.square)
            }
        }
}
