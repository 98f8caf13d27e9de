package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ComboBoostOddCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<ComboBoostOddManager.ComboBoostOdd> {

    // Appends the odd to a copy of the current list and publishes it on the main thread.
    override suspend fun emit(value: ComboBoostOddManager.ComboBoostOdd) {
        // Builds a new list instead of mutating the published one, so observers always receive a
        // distinct instance.
        val comboBoostOdds = viewModel.comboBoostOdds.value.orEmpty().toMutableList()
        comboBoostOdds.add(value)
        // Setting value requires the main thread; the read above happens on the caller's
        // dispatcher, so concurrent emits can drop odds.
        withContext(Dispatchers.Main) {
            viewModel.comboBoostOdds.value = comboBoostOdds
        }
    }
}
