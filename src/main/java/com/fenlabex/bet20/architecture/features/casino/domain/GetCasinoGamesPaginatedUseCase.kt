/*
 * Contract for loading one page of casino games from paging data, yielding a response or null.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.models.GamesPaginatedData
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.casino.CasinoGamesResponse

interface GetCasinoGamesPaginatedUseCase : UseCase<GamesPaginatedData, CasinoGamesResponse?>
