/*
 * Loads casino games page by page for a category, provider, search text or casino type, and
 * exposes them to observers together with the user's balance, disable status code and network
 * state. loadGames remembers the filters, builds a request from them and the games already shown,
 * and posts the use case's result to games. loadNextPage advances the page and repeats that call
 * with the remembered filters. The init block mirrors three manager flows into observable holders
 * for as long as coroutineScope runs. Each load cancels the one before it, so only the latest
 * request can post.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.viewModels

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.casino.data.models.GamesPaginatedData
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesPaginatedUseCase
import com.fenlabex.network.model.response.casino.CasinoGame
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

class CasinoCategoryViewModel(
    private val getGamesPaginatedUseCase: GetCasinoGamesPaginatedUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val networkManager: NetworkManager
) : BaseArcViewModel() {

    /**
     * Filters from the last loadGames call, kept so loadNextPage can request the following page
     * with the same query.
     */
    private var categoryId: Long? = null
    private var providerId: Int? = null
    private var searchString: String? = null
    private var casinoType: String? = null
    private var devId: String? = null

    private var loadJob: Job? = null

    val games by lazy { MutableLiveData<List<CasinoGame>?>() }

    /**
     * page starts at 1; totalPages is refreshed from each response's pagination and caps
     * loadNextPage.
     */
    private var page = 1
    private var totalPages = 1L

    val userBalanceLiveData by lazy { MutableLiveData<String?>() }
    val disableStatusCodeLiveData by lazy { MutableLiveData<Int?>() }

    private val _networkStateFlow = MutableStateFlow(NetworkManager.NetworkState.DEFAULT)
    private val networkStateFlow = _networkStateFlow

    fun getNetworkStateFlow(): StateFlow<NetworkManager.NetworkState> = networkStateFlow

    init {

        userBalanceAmountManager
            .balanceFlow
            .onEach { userBalanceLiveData.postValue(it.balance) }
            .launchIn(coroutineScope)

        userDisableStatusCodeManager
            .disableStatusCodeFlow
            .onEach { disableStatusCodeLiveData.postValue(it.disableStatusCode) }
            .launchIn(coroutineScope)

        coroutineScope.launch {
            networkManager
                .networkStateFlow
                .stateIn(coroutineScope)
                .collect { _networkStateFlow.emit(it) }
        }
    }

    fun loadGames(
        categoryId: Long? = null,
        providerId: Int? = null,
        reload: Boolean = false,
        searchString: String? = null,
        casinoType: String? = null,
        devId: String? = null
    ) {
        // A reload restarts at the first page; otherwise page keeps whatever loadNextPage set.
        if (reload) {
            page = 1
        }

        this.providerId = providerId
        this.casinoType = casinoType

        // Slots are requested as non-live games, casino as live ones
        val isLive = when (casinoType) {
            "Type Slots" -> 0
            "Type Casino" -> 1
            else -> null
        }

        // A category id of 0 is sent as no category filter, so 0L and null give the same request.
        this.categoryId = if (categoryId != null && categoryId == 0L) null else categoryId
        this.searchString = searchString
        this.devId = devId

        // Cancelling the running load keeps a stale response from posting over the result of a
        // newer call.
        loadJob?.cancel()
        loadJob = coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            try {
                // On reload the games shown so far are dropped; otherwise they are passed along
                // with the request so the use case can build on them.
                val currentList = if (reload) emptyList() else games.value ?: emptyList()
                val data = GamesPaginatedData(this@CasinoCategoryViewModel.categoryId, devId, page, currentList, this@CasinoCategoryViewModel.providerId, this@CasinoCategoryViewModel.searchString, isLive)

                val response = getGamesPaginatedUseCase.execute(data)
                response?.pagination?.let { pagination ->
                    totalPages = pagination.totalPages
                }
                // A null response posts null, the same value that is posted on failure.
                games.postValue(response?.games)
            }
            catch (exception: CancellationException) {
                throw exception
            }
            catch (exception: Throwable) {
                Timber.e(exception)
                games.postValue(null)
            }
        }
    }

    fun loadNextPage() {
        // With totalPages 3, a call at page 2 moves to page 3 and loads it; at page 3 the call
        // does nothing.
        if (page < totalPages) {
            page += 1
            loadGames(categoryId, providerId, false, searchString, casinoType, devId)
        }
    }
}
