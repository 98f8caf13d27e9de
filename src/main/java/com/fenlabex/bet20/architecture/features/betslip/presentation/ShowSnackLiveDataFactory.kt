/*
 * Creates a new SnackStatus holder on each call; a value posted to it is redelivered to every
 * observer that registers afterwards.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.SnackStatus

/**
 * Lazy factory for the snackbar status holder, which starts unset until first posted.
 */
object ShowSnackLiveDataFactory : Function0<MutableLiveData<SnackStatus>> {

    override fun invoke(): MutableLiveData<SnackStatus> {
        return MutableLiveData()
    }
}
