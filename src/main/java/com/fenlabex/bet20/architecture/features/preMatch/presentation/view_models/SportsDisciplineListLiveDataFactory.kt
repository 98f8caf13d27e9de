/*
 * Creates a new MutableLiveData for a list of sports disciplines on each call; its value stays
 * null until the first list is set.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportsDiscipline

/**
 * Factory for SportsDiscipline List LiveData
 */
object SportsDisciplineListLiveDataFactory : (() -> MutableLiveData<List<SportsDiscipline>>) {
    override fun invoke(): MutableLiveData<List<SportsDiscipline>> = MutableLiveData()
}
