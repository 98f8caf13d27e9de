/*
 * Loads promotions through a use case and fans each emitted state out into six LiveData streams:
 * the full list, four per-category filtered copies, and the tab layout for the screen. The init
 * block subscribes to the use case's flow in coroutineScope, so getAllPromotionsData only needs to
 * trigger execute and every emission then updates all streams in a fixed order. Loading and Error
 * states pass through to the category streams unchanged, while Success is filtered by each
 * promotion's type.
 */
package com.fenlabex.bet20.architecture.features.promotions.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData.LoadPromotionsDataUseCase
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsScreenState
import com.fenlabex.bet20.architecture.features.promotions.domain.models.PromotionsState
import com.fenlabex.core.domain.enums.PromotionsType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PromotionsViewModel(
    private val loadPromotionsDataUseCase: LoadPromotionsDataUseCase
): BaseArcViewModel() {

    var tabLabels: List<Int> = listOf(
        R.string.all,
        R.string.sport,
        R.string.casino,
        R.string.vip,
        R.string.other,
    )

    /**
     * Lazily created and seeded with Loading, so an observer attached before the first emission
     * still sees a loading state.
     */
    val allPromotionsLiveData: MutableLiveData<PromotionsState> by lazy {
        MutableLiveData(PromotionsState.Loading)
    }

    val sportPromotionsLiveData: MutableLiveData<PromotionsState> by lazy {
        MutableLiveData(PromotionsState.Loading)
    }

    val casinoPromotionsLiveData: MutableLiveData<PromotionsState> by lazy {
        MutableLiveData(PromotionsState.Loading)
    }

    val vipPromotionsLiveData: MutableLiveData<PromotionsState> by lazy {
        MutableLiveData(PromotionsState.Loading)
    }

    val otherPromotionsLiveData: MutableLiveData<PromotionsState> by lazy {
        MutableLiveData(PromotionsState.Loading)
    }

    /**
     * Carries the tab labels and fragments the screen should display, derived from the types
     * present in the loaded data.
     */
    val promotionScreenState: MutableLiveData<PromotionsScreenState> by lazy {
        MutableLiveData(PromotionsScreenState.Loading)
    }

    /**
     * Builds two parallel lists, one label per fragment, with the All tab always first and the
     * rest in input order. For [CASINO, SPORT] the labels are all, casino, sport and the fragments
     * are created for ALL, CASINO and SPORT ids. ALL or any other value in the input is skipped by
     * the else branch, while a type listed twice yields two tabs.
     */
    private fun makePromotionsScreenState(currentPromotionsTypes: List<PromotionsType>): PromotionsScreenState {
        val labels = mutableListOf<Int>()
        val fragments = mutableListOf<PromotionItemFragment>()

        labels.add(R.string.all)
        fragments.add(PromotionItemFragment.newInstance(PromotionsType.ALL.id))
        currentPromotionsTypes.forEach { promotionsType ->
            when(promotionsType) {
                PromotionsType.SPORT -> {
                    labels.add(R.string.sport)
                    fragments.add(PromotionItemFragment.newInstance(PromotionsType.SPORT.id))
                }
                PromotionsType.CASINO -> {
                    labels.add(R.string.casino)
                    fragments.add(PromotionItemFragment.newInstance(PromotionsType.CASINO.id))
                }
                PromotionsType.VIP -> {
                    labels.add(R.string.vip)
                    fragments.add(PromotionItemFragment.newInstance(PromotionsType.VIP.id))
                }
                PromotionsType.OTHER -> {
                    labels.add(R.string.other)
                    fragments.add(PromotionItemFragment.newInstance(PromotionsType.OTHER.id))
                }
                else -> {}
            }
        }
        return PromotionsScreenState.Success(labels, fragments)
    }

    /**
     * When a Success carries a null currentPromotionsTypesList the let yields null, and null is
     * what gets posted to promotionScreenState.
     */
    private fun getPromotionScreenState(promotions: PromotionsState) {
        val state = when(promotions) {
            is PromotionsState.Success -> {
                promotions.currentPromotionsTypesList?.let { makePromotionsScreenState(it) }
            }
            is PromotionsState.Error -> {
                PromotionsScreenState.Error
            }
            is PromotionsState.Loading -> {
                PromotionsScreenState.Loading
            }
        }
        promotionScreenState.postValue(state)
    }

    /**
     * Every emission posts the unfiltered state first, then the four category states, then the
     * screen state, so tab fragments are created after their data has been posted.
     */
    init {
        loadPromotionsDataUseCase
            .getAllPromotionsDataFlow()
            .onEach { state ->
                allPromotionsLiveData.postValue(state)
                getFilteredSportPromotionsList(state)
                getFilteredCasinoPromotionsList(state)
                getFilteredVipPromotionsList(state)
                getFilteredOtherPromotionsList(state)
                getPromotionScreenState(state)
            }
            .launchIn(coroutineScope)
    }

    /**
     * The result is not returned here; it reaches observers only through the flow collected in
     * init. Each call launches a separate execution.
     */
    fun getAllPromotionsData() {
        coroutineScope.launch {
            loadPromotionsDataUseCase.execute(Unit)
        }
    }

    /**
     * Keeps only promotions whose typeData type is SPORT; items with null typeData fail the
     * comparison and are left out of every category list, though they remain in
     * allPromotionsLiveData. Non-Success states are posted as they are.
     */
    private fun getFilteredSportPromotionsList(state: PromotionsState) {
        val filteredState = when(state) {
            is PromotionsState.Success -> {
                val sportPromotionsList = state
                    .promotionsDomainDataList
                    .filter { it.typeData?.type == PromotionsType.SPORT }
                PromotionsState.Success(sportPromotionsList)
            }
            else -> state
        }
        sportPromotionsLiveData.postValue(filteredState)
    }

    /**
     * Same filtering as the sport list, matching CASINO.
     */
    private fun getFilteredCasinoPromotionsList(state: PromotionsState) {
        val filteredState = when(state) {
            is PromotionsState.Success -> {
                val casinoPromotionsList = state
                    .promotionsDomainDataList
                    .filter { it.typeData?.type == PromotionsType.CASINO }
                PromotionsState.Success(casinoPromotionsList)
            }
            else -> state
        }
        casinoPromotionsLiveData.postValue(filteredState)
    }

    /**
     * Same filtering as the sport list, matching VIP.
     */
    private fun getFilteredVipPromotionsList(state: PromotionsState) {
        val filteredState = when(state) {
            is PromotionsState.Success -> {
                val vipPromotionsList = state
                    .promotionsDomainDataList
                    .filter { it.typeData?.type == PromotionsType.VIP }
                PromotionsState.Success(vipPromotionsList)
            }
            else -> state
        }
        vipPromotionsLiveData.postValue(filteredState)
    }

    /**
     * Same filtering as the sport list, matching OTHER.
     */
    private fun getFilteredOtherPromotionsList(state: PromotionsState) {
        val filteredState = when(state) {
            is PromotionsState.Success -> {
                val otherPromotionsList = state
                    .promotionsDomainDataList
                    .filter { it.typeData?.type == PromotionsType.OTHER }
                PromotionsState.Success(otherPromotionsList)
            }
            else -> state
        }
        otherPromotionsLiveData.postValue(filteredState)
    }
}
