/*
 * Flow collector that takes each UserBalanceAmount and passes only its balance field into the view
 * model's _userBalanceFlow.
 */
package com.fenlabex.bet20.architecture.features.lobby.presentation

import com.fenlabex.userinfo.domain.user.domain.UserBalanceAmount

import kotlinx.coroutines.flow.FlowCollector

internal class InitObserversUserBalance(
    private val model: LobbyViewModel,
) : FlowCollector<UserBalanceAmount> {

    override suspend fun emit(value: UserBalanceAmount) {
        model._userBalanceFlow.emit(value.balance)
    }
}
