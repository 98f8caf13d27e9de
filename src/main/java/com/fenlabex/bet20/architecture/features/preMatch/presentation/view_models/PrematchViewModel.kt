/*
 * Copies each balance flow emission into userBalanceLiveData: the balance string for a logged-in
 * user, null for anyone else. Collection begins at construction and lives in the base class's
 * coroutineScope.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.core.common.base.BaseArcViewModel
import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PrematchViewModel(
    private val userBalanceAmountManager: UserBalanceAmountManager,
    private val userAlreadyLoggedInManager: UserAlreadyLoggedInManager
    ): BaseArcViewModel() {

    val userBalanceLiveData: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    init {
        userBalanceAmountManager.balanceFlow.onEach {
            // The login state is read per emission, so a logout makes the next emission post null
            // even though the balance flow continues.
            if ( userAlreadyLoggedInManager.isAuth() ) {
                userBalanceLiveData.postValue(it.balance)
            } else {
                userBalanceLiveData.postValue(null)
            }
        }.launchIn(coroutineScope)
    }
}
