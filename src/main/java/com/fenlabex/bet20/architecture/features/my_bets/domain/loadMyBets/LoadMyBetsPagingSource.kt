/*
 * Loads pages of the user's bets from the remote repository for the last three months and turns
 * each bet into a view state that carries live flows. Each load maps the response to domain
 * models. For every bet it then builds two StateFlows. The cash-out amount flow merges the
 * injected socket cash-out flow with a page-local flow and filters the result to that bet. The
 * score flow comes from sport-status socket events, which are used only for online events. All of
 * these StateFlows start eagerly in pageScope, and pageScope is cancelled when this source is
 * invalidated. Paging only moves forward, and keys start at 1.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.core.view.utils.DateUtil
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.MyBetUIMapper
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.mapToDomain
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.network.model.response.events.EventStatus
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.socket.domain.model.payload.CashOutPayload

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn

class LoadMyBetsPagingSource(
    private val repository: MyBetsRemoteRepository,
    private val appLanguageManager: AppLanguageManager,
    private val appTranslationsManager: AppTranslationsManager,
    private val marketUseCase: MarketUseCase,
    private val resourceProvider: ResourceProvider,
    private val mapper: MyBetUIMapper,
    private val appPrefs: AppPrefs,
    private val betStatus: Int,
    private val dispatchers: AppDispatchers,
    val isForMultiBet: Boolean,
    val cashOutFlow: Flow<CashOutPayload>,
    val coroutineScope: CoroutineScope,
    private val socketDataStore: SocketDataStore,
) : PagingSource<Int, MyBetViewState>() {

    // Per-bet flows live in a child scope that ends when this source is invalidated.
    private val pageScope = CoroutineScope(coroutineScope.coroutineContext + SupervisorJob(coroutineScope.coroutineContext[Job]))

    /**
     * Every loaded page starts eager collectors in pageScope. Without this callback, those
     * collectors would keep listening to the socket flows after invalidation, until the parent
     * scope itself ends.
     */
    init {
        registerInvalidatedCallback { pageScope.cancel() }
    }

    override fun getRefreshKey(state: PagingState<Int, MyBetViewState>): Int? {
        return null // Начинаем сначала при обновлении
    }
    /**
     * The request and the mapping both run on the IO dispatcher, so the callers of load do not
     * block their own thread.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MyBetViewState> = withContext(dispatchers.io) {
        // Page keys start at 1, and a null key appears only on the first load or on a refresh.
        val page = params.key ?: 1
        // The same Calendar is changed in place by add, so dateTo must be read before the
        // three-month subtraction. For example, if now is mid-June, the window runs from mid-March
        // to mid-June.
        val calendar: Calendar = Calendar.getInstance()
        val dateTo = DateUtil.dateToTimestamp(calendar.time)
        calendar.add(Calendar.MONTH, -3)
        val dateFrom = DateUtil.dateToTimestamp(calendar.time)
        // For the ALL status, the six concrete status codes are joined with "-" into one filter
        // string. Any other status is sent as its own code in decimal form.
        val betStatusString = if (betStatus == BetStatus.ALL.value)
            (BetStatus.WIN.value.toString() + "-" + BetStatus.LOSE.value.toString() + "-"
                    + BetStatus.CASHOUTED.value.toString() + "-" + BetStatus.RETURN.value.toString()
                    + "-" + BetStatus.PROCESSING.value.toString() + "-" + BetStatus.NOT_CALC.value.toString())
        else
            betStatus.toString()

        val currentAppLanguage = appLanguageManager.getCurrentAppLanguageSynchronously()

        val lang: String = currentAppLanguage.lang

        // Each request asks for at most LIMIT_OF_ITEMS_MY_BETS bets, filtered by the three-month
        // window, the status string and the current language code.
        when (val result = repository.getMyBets(
            page = page,
            from = dateFrom.toInt(),
            till = dateTo.toInt(),
            limit = LIMIT_OF_ITEMS_MY_BETS,
            status = betStatusString,
            lang = lang
        )) {
            is ApiResult.Success -> {
                // The market description, outcome type and match status maps are read as their
                // current .value at load time. If they change later, already-loaded pages are not
                // re-mapped, and a new load is needed.
                val map = mapToDomain(
                    page = page,
                    isForMultibet = isForMultiBet,
                    newModel = result.value,
                    null,
                    resourceProvider = resourceProvider,
                    statuses = betStatusString,
                    marketDescriptionMap = marketUseCase.marketDescriptionMapFlow.value,
                    outcomeTypes = marketUseCase.outcomeTypesFlow.value,
                    matchStatuses = marketUseCase.matchStatusesFlow.value,
                    appTranslationsManager = appTranslationsManager,
                    applicationLanguageData = appLanguageManager.getCurrentAppLanguageSynchronously(),
                    oddFormat = appPrefs.oddsFormat.get()
                )

                // One flow is shared by every bet on this page, and it starts at null. It is
                // handed to each MyBetViewState, so a payload pushed into it reaches all bets on
                // the page. The betId filter then keeps it only for the matching bet, and the
                // initial null never reaches anyone.
                val outAll = MutableStateFlow<CashOutPayload?>(null)
                // A null mapping result or a null bets list gives an empty page, and an empty page
                // ends the paging.
                val list = map?.bets?.map { domainModel ->
                    val event = domainModel.event
                    // Only ONLINE events subscribe to socket score updates. Any other event gets
                    // an empty flow, so its score flow keeps its initial value.
                    val sportStatusChangedFlow = if (event?.status == EventStatus.ONLINE) {
                        socketDataStore.subscribeForSportStatusChanged(
                            eventId = event.id,
                            eventType = event.type
                        )
                    } else emptyFlow()

                    // The view state holds only the first detail, or null when details is empty.
                    // Its status flow and its cash-out loading flow are new mutable flows for each
                    // bet. Its score flow starts from the bet's own teamsScores, or from an empty
                    // TeamsScores when myBetType is null.
                    MyBetViewState(
                        betId = domainModel.betId,
                        type = domainModel.type,
                        myBetType = domainModel.myBetType,
                        myBetsMultiBetOverview = domainModel.myBetsMultiBetOverview,
                        betText = domainModel.betText,
                        dateText = domainModel.dateText,
                        event = domainModel.event,
                        isFreeBet = domainModel.isFreeBet,
                        cashout = domainModel.cashout,
                        currencyCode = domainModel.currencyCode,
                        relations = domainModel.relations,
                        detail = domainModel.details.getOrNull(0),
                        isShareable = domainModel.isShareable,
                        win = domainModel.win,
                        cashOutAmountFlow = merge(cashOutFlow, outAll).let {
                            // The chain works like this: the merged payloads are filtered to this
                            // bet's betId and then mapped to the amount. For example, a payload
                            // for bet 42 changes only bet 42's amount. Because the flow starts
                            // eagerly, it follows the socket as soon as the page loads, beginning
                            // from the amount in the loaded response.
                            CashOutAmountFlow(
                                CashOutForBetFlow(
                                    it,
                                    domainModel
                                )
                            )
                        }.stateIn(
                            scope = pageScope,
                            started = SharingStarted.Eagerly,
                            initialValue = domainModel.cashout.amount
                        ),
                        outAll,
                        isCashOutLoadingFlow = MutableStateFlow(false),
                        statusFlow = MutableStateFlow(domainModel.getMyBetStatus()),
                        scoreFlow = TeamsScoresFlow(sportStatusChangedFlow)
                            .stateIn(
                                scope = pageScope,
                                started = SharingStarted.Eagerly,
                                initialValue = domainModel.myBetType?.teamsScores ?: TeamsScores()
                            ),
                        riskFreeBet = domainModel.riskFreeBet
                    )
                } ?: emptyList()

                // prevKey is always null because loading only goes forward. A non-empty page 3
                // gives nextKey 4, and an empty page stops further loads.
                LoadResult.Page(
                    data = list,
                    prevKey = null,
                    nextKey = if (list.isEmpty()) null else page + 1
                )
            }

            is ApiResult.Error -> {
                // The repository's throwable is passed to Paging as an error result. No per-bet
                // flows are created for this key.
                LoadResult.Error(result.throwable)
            }
        }

    }
}
