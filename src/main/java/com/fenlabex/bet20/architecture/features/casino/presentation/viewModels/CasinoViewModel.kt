/*
 * Loads the top casino categories, attaches each category's games, and publishes the list through
 * categoriesTop, while separately mirroring the network manager's state into networkStateFlow.
 * Call launchInitialLoad first: it stores the provider id used by the games request, then fetches
 * categories and their games in sequence on the IO dispatcher.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.network.NetworkManager
import com.fenlabex.bet20.architecture.features.casino.data.models.GamesByCategoriesData
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoCategoriesUseCase
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoGamesByCategoriesUseCase
import com.fenlabex.network.model.response.casino.CasinoCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

class CasinoViewModel(
    private val getCategoriesUseCase: GetCasinoCategoriesUseCase,
    private val getGamesByCategoriesUseCase: GetCasinoGamesByCategoriesUseCase,
    private val networkManager: NetworkManager
) : BaseArcViewModel() {

    private var providerId: Int? = null
    private var popularString: String = ""

    val categoriesTop: MutableLiveData<List<CasinoCategory>> by lazy {
        MutableLiveData<List<CasinoCategory>>()
    }

    private val _networkStateFlow =
        MutableStateFlow(NetworkManager.NetworkState.DEFAULT)
    val networkStateFlow: StateFlow<NetworkManager.NetworkState> = _networkStateFlow
    val state: Flow<NetworkManager.NetworkState> get() = networkManager.networkStateFlow

    init {
        // Mirror the network manager's state into this view model's own flow
        coroutineScope.launch {
            networkManager.networkStateFlow.stateIn(coroutineScope)
                .collect { _networkStateFlow.emit(it) }
        }
    }

    private suspend fun getGamesByCategories(categories: List<CasinoCategory>) {
        val categories = categories.toMutableList()
        // Categories with a null id are sent as 0 in the games request.
        val param = categories.map { it.id ?: 0L }
        try {
            val map = getGamesByCategoriesUseCase.execute(GamesByCategoriesData(providerId, param))
            // Games are matched by the category id's string form, and any category absent from the
            // returned map gets an empty list.
            categories.forEach { category ->
                category.games = map[category.id.toString()] ?: emptyList()
            }
        } catch (e: Throwable) {
            // A failing games request is only logged, and the categories are still posted below
            // without games assigned here.
            Timber.e(e)
        }
        // postValue rather than setValue, because this runs on the IO dispatcher, not the main
        // thread.
        categoriesTop.postValue(categories)
    }

    private suspend fun getTopCategories() {
        // If this call throws, getGamesByCategories never runs, so nothing is posted and the error
        // reaches defaultExceptionHandler.
        val categories = getCategoriesUseCase.execute(true)
        getGamesByCategories(categories)
    }

    fun launchInitialLoad(providerId: Int? = null, popularString: String) {
        this.providerId = providerId
        this.popularString = popularString
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            getTopCategories()
        }
    }
}
