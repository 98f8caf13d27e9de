/*
 * Unwraps each disabled-user status emission and posts only its inner code to the lobby view
 * model's LiveData; postValue accepts calls from any thread.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.userinfo.domain.user.domain.UserDisableStatusCode

import kotlinx.coroutines.flow.FlowCollector

class DisableStatusCodeCollector(
    private val viewModel: LobbyViewModel
) : FlowCollector<UserDisableStatusCode> {

    override suspend fun emit(value: UserDisableStatusCode) {
        viewModel.disableStatusCodeLiveData.postValue(value.disableStatusCode)
    }
}
