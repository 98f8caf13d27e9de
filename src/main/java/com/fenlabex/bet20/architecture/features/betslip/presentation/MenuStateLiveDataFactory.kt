/*
 * Each invocation creates a separate MenuState holder with no value, so reading value before the
 * first post gives null.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MenuState

/**
 * Lazy factory for the menu state holder; observers get nothing before the first post.
 */
object MenuStateLiveDataFactory : Function0<MutableLiveData<MenuState>> {

    override fun invoke(): MutableLiveData<MenuState> {
        return MutableLiveData()
    }
}
