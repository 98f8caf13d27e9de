/*
 * Loads market reference data (market and outcome descriptions, match statuses, group sorting) and
 * holds it in state flows for observers. A background collector reloads all four sets in parallel
 * each time the app language changes, and every failure writes a message to marketNetworkError.
 * Two on-demand lookups, main-market flags and sorting order, are cached in nullable fields on
 * their first successful fetch. getMarketStatuses reuses the loaded statuses and fetches them only
 * while the map is empty.
 */
package com.fenlabex.bet20.architecture.features.market.domain

import com.fenlabex.bet20.architecture.core.common.coroutines.RootCoroutineScope
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.market.data.MarketDescriptionRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketGroupSortingRepository
import com.fenlabex.bet20.architecture.features.market.data.MarketSortingOrderRepository
import com.fenlabex.bet20.architecture.features.market.data.MatchStatusesRepository
import com.fenlabex.bet20.architecture.features.market.data.OutcomesDescriptionRepository
import com.fenlabex.network.model.response.market.MarketDescription
import com.fenlabex.network.model.response.market.MarketGroupRow
import com.fenlabex.network.model.response.market.MatchStatus
import com.fenlabex.network.retrofit.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MarketUseCase(
    private val appLanguageManager: AppLanguageManager,
    private val marketDescriptionRepository: MarketDescriptionRepository,
    private val marketGroupSortingRepository: MarketGroupSortingRepository,
    private val marketSortingOrderRepository: MarketSortingOrderRepository,
    private val matchStatusesRepository: MatchStatusesRepository,
    private val outcomesDescriptionRepository: OutcomesDescriptionRepository
) {

    /**
     * Whatever the scope hands to this lambda is written in string form to marketNetworkError, the
     * same flow that request errors use.
     */
    private val coroutineScope = RootCoroutineScope("MarketUseCase", null) {
        marketNetworkError.value = it.toString()
    }

    init {
        // Reload all market data whenever the app language changes
        coroutineScope.launch {
            // stateIn suspends until the language flow has a first value, and collecting a
            // StateFlow replays its current value. So loadData runs once at start, and again only
            // when the language changes to a different value.
            appLanguageManager.languageFlow.stateIn(coroutineScope).collect {
                loadData()
            }
        }
    }

    internal suspend fun loadData() {
        // The four requests run at the same time. awaitAll returns once all of them have finished,
        // and each request writes only to its own flow.
        awaitAll(
            coroutineScope.async { getMarketDescription() },
            coroutineScope.async { getOutcomesDescription() },
            coroutineScope.async { getMatchStatuses() },
            coroutineScope.async { getMarketGroupSorting() },
        )
    }

    /**
     * These caches stay null until a fetch succeeds. loadData never clears them, so after a
     * language change they keep their first result.
     */
    private var marketsWithMain: Map<Int, Boolean>? = null
    private var marketsOrder: Map<Int, List<Int>>? = null

    val marketNetworkError = MutableStateFlow<String?>(null)

    val marketDescriptionMapFlow = MutableStateFlow<Map<Long, MarketDescription>>(HashMap())
    val outcomeTypesFlow = MutableStateFlow<HashMap<Long, String>>(hashMapOf())
    val matchStatusesFlow = MutableStateFlow<HashMap<Long, MatchStatus>>(hashMapOf())
    val marketGroupSortingFlow = MutableStateFlow<HashMap<Long, List<MarketGroupRow>>>(hashMapOf())

    /**
     * Example: market 5 whose groups have isMain 0 and 1 maps to 5 to true, and a market with no
     * groups maps to false. On success this call also refreshes marketDescriptionMapFlow.
     */
    suspend fun getMarketsWithMain(): Map<Int, Boolean> {

        marketsWithMain?.let {
            return it
        }

        when(val response = marketDescriptionRepository.getMarketDescription(appLanguageManager.getCurrentAppLanguageSynchronously().lang)){
            is ApiResult.Success -> {
                marketDescriptionMapFlow.value = response.value.items.associateBy { it.id.toLong() }
                marketsWithMain = HashMap(response.value.items.associate {
                    it.id to it.marketGroups.any { it.isMain == 1 }
                })
                return marketsWithMain!!
            }
            else ->{
                // Failure is not cached, so the next call tries the request again.
                return emptyMap()
            }
        }
    }

    suspend fun getMarketSortingOrder(): Map<Int, List<Int>> {

        marketsOrder?.let {
            return it
        }

        when(val response = marketSortingOrderRepository.getMarketSortingOrder()){
            is ApiResult.Success -> {
                // Each row key is kept, and only its marketOrder list is stored as the value.
                marketsOrder = HashMap(response.value.rows.mapValues { it.value.marketOrder })
                return marketsOrder!!
            }
            else ->{
                return emptyMap()
            }
        }
    }

    private suspend fun getMarketDescription() {

        when(val response = marketDescriptionRepository.getMarketDescription(lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang)){
            is ApiResult.Success -> {
                marketDescriptionMapFlow.value = response.value.items.associateBy { it.id.toLong() }
            }
            is ApiResult.Error -> {
                // On error the description flow keeps its previous map. Only the message is
                // published.
                marketNetworkError.value = response.message
            }
        }
    }

    private suspend fun getOutcomesDescription() {

        when(val response = outcomesDescriptionRepository.getOutcomesDescription(lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang)){
            is ApiResult.Success -> {
                outcomeTypesFlow.value = HashMap(response.value.items.associate { it.id.toLong() to it.name })
            }
            is ApiResult.Error -> {
                marketNetworkError.value = response.message
            }
        }
    }

    private suspend fun getMatchStatuses() {

        when(val response = matchStatusesRepository.getMatchStatuses(lang = appLanguageManager.getCurrentAppLanguageSynchronously().lang)){
            is ApiResult.Success -> {
                matchStatusesFlow.value = HashMap(response.value.items.associateBy { it.id.toLong() })
            }
            is ApiResult.Error -> {
                marketNetworkError.value = response.message
            }
        }
    }

    private suspend fun getMarketGroupSorting() {

        // Unlike the other three loads, this request is not given a language.
        when(val response = marketGroupSortingRepository.getMarketGroupSorting()){
            is ApiResult.Success -> {
                 marketGroupSortingFlow.value = response.value.rows
            }
            is ApiResult.Error -> {
                marketNetworkError.value = response.message
            }
        }
    }

    suspend fun getMarketStatuses(): HashMap<Long, MatchStatus> {
        // An empty map is taken to mean the statuses have not been loaded yet. If the single retry
        // fails, the empty map is returned.
        return if (matchStatusesFlow.value.isNotEmpty()) {
            matchStatusesFlow.value
        } else {
            getMatchStatuses()
            matchStatusesFlow.value
        }
    }
}
