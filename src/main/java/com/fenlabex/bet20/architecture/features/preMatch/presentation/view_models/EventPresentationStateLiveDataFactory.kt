/*
 * Creates a new, separate MutableLiveData for event presentation state each time it is called,
 * with no starting value.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.core.common.eventlist.presentation.EventPresentationState

/**
 * Factory for EventPresentationState LiveData
 */
object EventPresentationStateLiveDataFactory : (() -> MutableLiveData<EventPresentationState>) {
    /**
     * With no initial value, value stays null until the first state is posted.
     */
    override fun invoke(): MutableLiveData<EventPresentationState> = MutableLiveData()
}
