/*
 * Holds the pre-match filter state that several screens share. On creation it publishes a loading
 * placeholder. The first showPreMatchFilters call then collects the use case's filter flow once,
 * wrapping each emission in a presentation model that carries a selection callback. That callback
 * and resetPreMatchMode update the stored indexes, filter type and mode, then changeSelectedFilter
 * re-marks the selection on the model already held in filtersLiveData. Today chosen in the main
 * row is published as Live, and every new emission reapplies the stored selection.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterNameData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchFilterType
import com.fenlabex.bet20.architecture.features.preMatch.data.models.filters.PreMatchMode
import com.fenlabex.bet20.architecture.features.preMatch.domain.PreMatchUseCase
import com.fenlabex.bet20.architecture.features.preMatch.domain.data.mappers.mapSelectedFilter
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.PreMatchFiltersPresentationModel
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SportExSharedViewModel(private val sportExUseCase: PreMatchUseCase) : BaseArcViewModel() {

    var screenName: String = ""
    val refreshLiveData by lazy { MutableLiveData<Unit>(null)}
    val filtersLiveData by lazy { MutableLiveData<PreMatchFiltersPresentationModel>()}
    val preMatchModeLiveData by lazy { MutableLiveData<PreMatchMode>()}
    val isBetErrorLiveData by lazy { MutableLiveData<WrapSameVal<Int>?>(null) }

    /**
     * Keeps filtersFlow from being collected twice; it is set right after launchIn.
     */
    private var isStartLoadedData = false
    /**
     * Passed to mapSelectedFilter to mark the selected entry. Both indexes start at 1, while
     * resetPreMatchMode sets the main index to 0 and the secondary index to 1.
     */
    var currentFilterIndexMain = 1
    var currentFilterIndexSecondary = 1

    var currentFilterType: PreMatchFilterType = PreMatchFilterType.MAIN
    var preMatchModeFilter: PreMatchMode? = PreMatchMode.TopLeagues

    var selectedFilterNameData: PreMatchFilterNameData? = null

    init {
        showLoadersFilters()
    }

    fun showPreMatchFilters() {
        if(isStartLoadedData.not()) {
            sportExUseCase.filtersFlow.map {
                // The second argument is the selection callback. It stores the index for the row
                // named by type, records that type, re-marks selection and then publishes the
                // mode.
                PreMatchFiltersPresentationModel(it, { index, mode, type, filterNameData ->

                    if (type == PreMatchFilterType.MAIN) {
                        currentFilterIndexMain = index
                    } else {
                        currentFilterIndexSecondary = index
                    }
                    currentFilterType = type
                    // Must run after the index and type are stored, because changeSelectedFilter
                    // reads them.
                    changeSelectedFilter()
                    // Today picked in the main filter row is shown as Live mode
                    preMatchModeLiveData.value =
                        if(mode is PreMatchMode.Today && type == PreMatchFilterType.MAIN) PreMatchMode.Live else mode
                    // Keeps the raw mode, so Today stays Today here and later emissions can redo
                    // the Today-to-Live mapping.
                    preMatchModeFilter = mode
                    if (type == PreMatchFilterType.MAIN) {
                        // Only main-row picks replace the name data, so a secondary pick keeps the
                        // main filter's data.
                        selectedFilterNameData = filterNameData
                    }

                }, ScreenState.SUCCESS)
            }.onEach {
                // Setting a LiveData value must happen on the main thread.
                withContext(Dispatchers.Main){
                    filtersLiveData.value = it
                    preMatchModeLiveData.value =
                        if(preMatchModeFilter is PreMatchMode.Today && currentFilterType == PreMatchFilterType.MAIN) PreMatchMode.Live else preMatchModeFilter
                    // Reapplies the stored indexes to the freshly emitted filters so the current
                    // choice survives new data.
                    changeSelectedFilter()
                }
            }.launchIn(coroutineScope)

            isStartLoadedData = true
        }
    }

    /**
     * Empty list, no callback and LOADING state until the first flow emission replaces it.
     */
    private fun showLoadersFilters() {
        filtersLiveData.value =
            PreMatchFiltersPresentationModel(emptyList(), null, ScreenState.LOADING)
    }

    /**
     * Marks the main filter at currentFilterIndexMain, then marks the secondary entry only inside
     * the selected main filter; other main filters keep their own secondary lists. Nothing is
     * published when filtersLiveData holds no value.
     */
    private fun changeSelectedFilter() {
        val mainFilters =
            filtersLiveData.value?.filters?.mapSelectedFilter(currentFilterIndexMain)
        val selectedMainFilter = mainFilters?.firstOrNull{it.isSelected}
        val secondaryFilters = selectedMainFilter?.secondaryFilters?.mapSelectedFilter(currentFilterIndexSecondary)
        val newFilters = mainFilters?.map{
             if(it.nameData.id == selectedMainFilter?.nameData?.id)
                 it.copy(secondaryFilters = secondaryFilters)
             else
                 it.copy(secondaryFilters = it.secondaryFilters)
        }
        newFilters?.let{
            filtersLiveData.value =
                filtersLiveData.value?.copy(filters = it)
        }
    }

    /**
     * Sets Unit on each call as a signal for observers to reload.
     */
    fun refreshData() { refreshLiveData.value = Unit}

    /**
     * Publishes All and selects main index 0 before reapplying selection to the current filters.
     */
    fun resetPreMatchMode() {
        preMatchModeLiveData.value = PreMatchMode.All
        currentFilterIndexMain = 0
        currentFilterIndexSecondary = 1
        currentFilterType = PreMatchFilterType.MAIN
        preMatchModeFilter = PreMatchMode.All
        changeSelectedFilter()
    }
}
