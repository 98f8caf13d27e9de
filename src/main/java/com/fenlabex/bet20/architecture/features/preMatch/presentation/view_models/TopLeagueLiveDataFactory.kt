package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.TopLeaguePresentationModel

/**
 * Factory for TopLeague LiveData
 */
object TopLeagueLiveDataFactory : (() -> MutableLiveData<TopLeaguePresentationModel>) {
    /**
     * The LiveData starts with no value, so observers get nothing until the first assignment.
     */
    override fun invoke(): MutableLiveData<TopLeaguePresentationModel> = MutableLiveData()
}
