/*
 * Loads casino categories and two popular-game lists in parallel, then posts to successfulLoad
 * whether loading worked. The lists are kept in public vars, so observers should read them after
 * successfulLoad fires. Categories are split by isLive into categoriesLive and categories. The
 * init block also relays the user's balance, disable status code and network state from their
 * managers into LiveData and a StateFlow, collected in coroutineScope.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoPopularGamesUseCase
import com.fenlabex.network.model.response.casino.CasinoCategory
import com.fenlabex.network.model.response.casino.CasinoGame
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class CasinoCategoriesViewModel(
    private val getPopularGamesUseCase: GetCasinoPopularGamesUseCase,
    private val getCategoriesUseCase: GetCasinoCategoriesUseCase,
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userDisableStatusCodeManager: UserDisableStatusCodeManager,
    private val networkManager: NetworkManager,
) : BaseArcViewModel() {

    /**
     * Set by loadCategories from a background coroutine and empty until then.
     */
    var popularLive: List<CasinoGame> = emptyList()
    var popular: List<CasinoGame> = emptyList()

    var categoriesLive: List<CasinoCategory> = emptyList()
    var categories: List<CasinoCategory> = emptyList()

    /**
     * Posts true only when both category lists are non-empty, and the popular-game lists are not
     * checked.
     */
    val successfulLoad: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val userBalanceLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val disableStatusCodeLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    // network
    private val _networkStateFlow: MutableStateFlow<NetworkManager.NetworkState> = MutableStateFlow(NetworkManager.NetworkState.DEFAULT)
    val networkStateFlow: StateFlow<NetworkManager.NetworkState> = _networkStateFlow

    init{
        // postValue can be called from any thread, and LiveData keeps only the latest pending
        // value.
        userBalanceAmountManager.balanceFlow.onEach {
            // update balanceLiveData
            userBalanceLiveData.postValue(it.balance)
        }.launchIn(coroutineScope)

        userDisableStatusCodeManager.disableStatusCodeFlow.onEach {
            disableStatusCodeLiveData.postValue(it.disableStatusCode)
        }.launchIn(coroutineScope)

        // обновляем состояние сети
        coroutineScope.launch {
            // stateIn turns the manager's flow into a StateFlow shared in coroutineScope. Each
            // state is then re-emitted into _networkStateFlow, which starts at DEFAULT.
            networkManager.networkStateFlow.stateIn(coroutineScope).collect { state -> _networkStateFlow.emit(state)}
        }
    }

    //region init casino categories from network
    private suspend fun getPopularGames(devId: String): List<CasinoGame> = getPopularGamesUseCase.execute(devId)
    /**
     * Failures are logged and swallowed, leaving both lists unchanged (empty on a first load), so
     * loadSuccessful then returns false.
     */
    private suspend fun getAllCategories() {
        try {
            val list = getCategoriesUseCase.execute(false)
            categoriesLive = list.filter { it.isLive }
            categories = list.filter { !it.isLive }
        }catch (t: Throwable) {
            Timber.e(t)
        }
    }

    fun loadCategories() {
        // A failure in either popular-games call is not caught here. It cancels the sibling
        // fetches and this launch before successfulLoad is posted.
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            listOf(
                async { getAllCategories() },

                async { popular = getPopularGames("popular")},

                async { popularLive = getPopularGames("popular_live") }

            ).awaitAll() //waits all tasks are ready

            successfulLoad.postValue(loadSuccessful())
        }
    }

    /**
     * For example, 3 live and 0 non-live categories gives false.
     */
    private fun loadSuccessful(): Boolean = categoriesLive.isNotEmpty() && categories.isNotEmpty()
    //endregion
}
