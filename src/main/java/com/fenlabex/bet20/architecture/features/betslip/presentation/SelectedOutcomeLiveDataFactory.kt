/*
 * Returns a separate holder on each invocation with no value set, so registering an observer
 * triggers no callback until something is posted.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.DtoOutcomePresentationModel

/**
 * Lazy factory for a nullable holder, so both unset and posted null read back as null.
 */
object SelectedOutcomeLiveDataFactory : Function0<MutableLiveData<DtoOutcomePresentationModel?>> {

    override fun invoke(): MutableLiveData<DtoOutcomePresentationModel?> {
        return MutableLiveData()
    }
}
