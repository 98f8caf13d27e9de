/*
 * Contract mapping a string input to a list of casino games.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.casino.CasinoGame

interface GetCasinoPopularGamesUseCase : UseCase<String, List<CasinoGame>>
