/*
 * Gives the casino feature suspend calls into an injected CasinoApi, one per endpoint. Each method
 * passes its arguments straight through and returns the response's data field, but createSession
 * returns the whole BaseApiResponse. The two list lookups turn null data into an empty list, while
 * the game lookups return data as it comes. Every call must run inside a coroutine.
 */
package com.fenlabex.bet20.architecture.features.casino.data

import com.fenlabex.network.api.casino.CasinoApi
import com.fenlabex.network.model.request.casino.CasinoSessionRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.casino.CasinoCategory
import com.fenlabex.network.model.response.casino.CasinoGamesByCategoriesResponse
import com.fenlabex.network.model.response.casino.CasinoGamesResponse
import com.fenlabex.network.model.response.casino.CasinoProvider
import com.fenlabex.network.model.response.casino.CasinoSessionResponse

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CasinoRepository : KoinComponent {

    /**
     * Resolved from Koin on first use, so a CasinoApi definition must be registered before any
     * method here runs.
     */
    private val service by inject<CasinoApi>()

    /**
     * Arguments go to the API in its own order, title first and isLive last; several are Int?, so
     * a swap here would still compile but send the wrong filters.
     */
    suspend fun getGames(
        perPage: Int? = null,
        categoryId: Long? = null,
        devId: String? = null,
        providerId: Int? = null,
        title: String? = null,
        isMobile: Int? = null,
        isLive: Int? = null,
        page: Int? = null
    ): CasinoGamesResponse = service
        .getGames(
            title,
            providerId,
            devId,
            categoryId,
            perPage,
            isMobile,
            page,
            isLive
        )
        .data

    suspend fun createSession(data: CasinoSessionRequest): BaseApiResponse<CasinoSessionResponse> =
        service.createGameSession(data)

    /**
     * Sends the same request as getGames; only the parameter order differs, with page fourth, so
     * positional callers must follow this order.
     */
    suspend fun getGamesPaginated(
        perPage: Int? = null,
        categoryId: Long? = null,
        devId: String? = null,
        page: Int? = null,
        providerId: Int? = null,
        title: String? = null,
        isMobile: Int? = null,
        isLive: Int? = null
    ) = service
        .getGames(
            title,
            providerId,
            devId,
            categoryId,
            perPage,
            isMobile,
            page,
            isLive
        )
        .data

    /**
     * Null data becomes an empty list, so callers cannot tell a missing payload from no
     * categories.
     */
    suspend fun getCategories(
        isTop: Int? = null,
        sortType: String? = null
    ): List<CasinoCategory> = service
        .getCategories(isTop, sortType)
        .data
        ?: emptyList()

    suspend fun getProducers(
        isLive: Int,
        isMobile: Int? = null
    ): List<CasinoProvider> = service
        .getProducers(isLive, isMobile)
        .data
        ?: emptyList()

    suspend fun getGamesByCategories(
        isMobile: Int? = null,
        providerId: Int? = null,
        perCategory: Int,
        categoriesIds: List<Long>? = null,
        categoriesDevIds: List<String>? = null
    ): CasinoGamesByCategoriesResponse = service
        .getGamesByCategories(
            isMobile,
            providerId,
            perCategory,
            categoriesIds,
            categoriesDevIds
        )
        .data
}
