/*
 * Contract that takes games with an image map and returns the games with images attached.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.models.ImageProviderData
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.casino.CasinoGame

interface ProvideGamesWithImagesUseCase : UseCase<ImageProviderData, List<CasinoGame>>
