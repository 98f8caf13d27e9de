/*
 * Contract mapping an integer input to a list of casino providers.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.casino.CasinoProvider

interface GetCasinoProducersUseCase : UseCase<Int, List<CasinoProvider>>
