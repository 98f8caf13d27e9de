/*
 * Forwards each non-null bet error wrapper from a flow into the lobby view model's bet error
 * LiveData, and drops null emissions.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal

import kotlinx.coroutines.flow.FlowCollector

class BetErrorCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<WrapSameVal<Int>?> {

    override suspend fun emit(value: WrapSameVal<Int>?) {
        value ?: return
        viewModel.isBetErrorLiveData.postValue(value)
    }
}
