/*
 * Creates an independent Navigation holder on each call, with no initial value, so two callers
 * never observe the same instance.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.Navigation

/**
 * Lazy factory for the navigation holder; observers get nothing before the first post.
 */
object NavigationLiveDataFactory : Function0<MutableLiveData<Navigation>> {

    override fun invoke(): MutableLiveData<Navigation> {
        return MutableLiveData()
    }
}
