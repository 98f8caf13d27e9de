/*
 * Singleton no-argument function that creates outcome-list LiveData, so it can be passed wherever
 * a factory lambda is expected.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.OutcomePresentationModel

object OutcomeListLiveDataFactory : Function0<MutableLiveData<List<OutcomePresentationModel>>> {

    override fun invoke(): MutableLiveData<List<OutcomePresentationModel>> {
        // Each call makes a new instance whose value is null until first set.
        return MutableLiveData()
    }
}
