/*
 * Use case contract mapping category filters to lists of games keyed by string.
 */
package com.fenlabex.bet20.architecture.features.casino.domain

import com.fenlabex.bet20.architecture.features.casino.data.models.GamesByCategoriesData
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.casino.CasinoGame

interface GetCasinoGamesByCategoriesUseCase :
    UseCase<GamesByCategoriesData, Map<String, List<CasinoGame>>>
