/*
 * Builds a paged stream of the user's bets for the UI. Each execute call opens one socket cashout
 * subscription for the current user id. It then creates a Pager whose factory makes a fresh
 * LoadMyBetsPagingSource on every refresh. Each source shares that cashout flow, the socket store
 * and this class's coroutine scope. onCleared cancels the work started in that scope, so call it
 * when the owning screen goes away.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase
import com.fenlabex.bet20.architecture.features.my_bets.data.MyBetsRemoteRepository
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.MyBetUIMapper
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.socket.domain.model.payload.CashOutPayload
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class MyBetsUseCase(
    private val myBetsRemoteRepository: MyBetsRemoteRepository,

    private val appLanguageManager: AppLanguageManager,
    private val appTranslationsManager: AppTranslationsManager,
    private val marketUseCase: MarketUseCase,
    private val resourceProvider: ResourceProvider,
    private val mapper: MyBetUIMapper,
    private val appPrefs: AppPrefs,

    private val socketDataStore: SocketDataStore,
    private val userIdManager: UserIdManager,
    private val dispatchers: AppDispatchers
) {

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope
     * itself.
     */
    private val coroutineScopeJob = SupervisorJob()
    /**
     * The scope is passed to every paging source, so their background work runs on the IO
     * dispatcher and lives until onCleared.
     */
    private val coroutineScope =
        CoroutineScope(coroutineScopeJob + Dispatchers.IO)

    private val errorHandler = CoroutineExceptionHandler { _, exception -> Timber.e(exception) }

    fun execute(input: LoadMyBetsArgs): Flow<PagingData<MyBetViewState>> {
        // The user id is read once per execute call. A later change of user needs a new execute
        // call to get a matching subscription.
        val userId = userIdManager.getUserId()
        // This flow is built once and reused by every paging source the factory creates, so a
        // refresh does not subscribe again.
        val cashOutFlow: Flow<CashOutPayload> = socketDataStore.subscribeForMyBetCashOut(userId)

        // With pageSize 20 and initialLoadSize 20, the first load and each later page both ask for
        // 20 items. prefetchDistance 1 starts the next page only when the list is one item from
        // its loaded end.
        val pager = Pager(
            config = PagingConfig(
                pageSize = LIMIT_OF_ITEMS_MY_BETS,
                prefetchDistance = 1,
                enablePlaceholders = true,
                initialLoadSize = LIMIT_OF_ITEMS_MY_BETS
            ),
            pagingSourceFactory = {
                getPagingSource(input.betStatus, input.isForMultiBet, cashOutFlow, coroutineScope, socketDataStore)
            }
        )

        return pager.flow
    }

    private fun getPagingSource(
        betStatus: Int,
        isForMultiBet: Boolean,
        cashOutFlow: Flow<CashOutPayload>,
        coroutineScope: CoroutineScope,
        socketDataStore: SocketDataStore
    ): LoadMyBetsPagingSource {
        return LoadMyBetsPagingSource(
            repository = myBetsRemoteRepository,
            appLanguageManager = appLanguageManager,
            appTranslationsManager = appTranslationsManager,
            marketUseCase = marketUseCase,
            resourceProvider = resourceProvider,
            mapper = mapper,
            appPrefs = appPrefs,
            betStatus = betStatus,
            dispatchers = dispatchers,
            isForMultiBet = isForMultiBet,
            cashOutFlow = cashOutFlow,
            coroutineScope = coroutineScope,
            socketDataStore = socketDataStore
        )
    }

    /**
     * cancelChildren stops the running jobs but leaves the SupervisorJob active, so the same scope
     * still works if execute is called again.
     */
    fun onCleared() {
        coroutineScopeJob.cancelChildren()
    }

    /**
     * Holds the status filter and the multi-bet flag, which are passed unchanged to each paging
     * source.
     */
    data class LoadMyBetsArgs(
        val betStatus: Int,
        val isForMultiBet: Boolean
    )
}
