/*
 * Builds a MutableLiveData for sports-discipline loading status that starts with a given status.
 * Observers therefore see that status, such as loading, straight away.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.SportsDisciplinePresentationModel
import com.fenlabex.core.domain.OperationStatus

/**
 * Factory for SportsDiscipline LiveData
 */
class SportsDisciplineLiveDataFactory(
    private val defaultValue: OperationStatus<out SportsDisciplinePresentationModel>
) : (() -> MutableLiveData<OperationStatus<out SportsDisciplinePresentationModel>>) {
    override fun invoke(): MutableLiveData<OperationStatus<out SportsDisciplinePresentationModel>> {
        // Every LiveData this factory makes starts with the same defaultValue object, not a copy
        // of it.
        return MutableLiveData(defaultValue)
    }
}
