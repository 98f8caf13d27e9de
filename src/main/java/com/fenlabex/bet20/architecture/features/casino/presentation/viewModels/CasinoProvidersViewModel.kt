/*
 * Fetches the slots and live casino provider lists at the same time through the use case and
 * publishes each list to its own LiveData. Callers call loadProviders and then observe the two
 * fields.
 */
package com.fenlabex.bet20.architecture.features.casino.presentation.viewModels

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.features.casino.domain.GetCasinoProducersUseCase
import com.fenlabex.network.model.response.casino.CasinoProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class CasinoProvidersViewModel(
    private val getProducersUseCase: GetCasinoProducersUseCase
) : BaseArcViewModel() {

    val slotsProviders: MutableLiveData<List<CasinoProvider>?> by lazy { MutableLiveData() }
    val liveProviders: MutableLiveData<List<CasinoProvider>?> by lazy { MutableLiveData() }

    /**
     * providedType picks which lists are fetched. "Type Slots" fetches only execute(0) into slots,
     * "Type Casino" fetches only execute(1) into live, and null or any other value fetches both.
     */
    fun loadProviders(providedType: String?) {
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            // Both lists start empty, so a skipped list is posted as an empty list, not null.
            var slots: List<CasinoProvider>? = emptyList()
            var live: List<CasinoProvider>? = emptyList()
            listOf(
                async {
                    if (providedType != "Type Casino") {
                        // могут быть случаи когда селектим только все провайдеры Live/Slots
                        slots = getProducersUseCase.execute(0)
                    }
                },
                async {
                    if (providedType != "Type Slots") {
                        // могут быть случаи когда селектим только все провайдеры Live/Slots
                        live = getProducersUseCase.execute(1)
                    }
                }
            ).awaitAll()
            // Nothing is posted until both requests finish. If either one throws, awaitAll
            // rethrows and neither list is posted.
            liveProviders.postValue(live)
            slotsProviders.postValue(slots)
        }

    }
}
