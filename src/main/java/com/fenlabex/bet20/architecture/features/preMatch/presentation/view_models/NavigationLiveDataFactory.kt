/*
 * Creates a new, empty MutableLiveData for navigation commands on each call, with no starting
 * value.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import androidx.lifecycle.MutableLiveData

/**
 * Factory for Navigation LiveData
 */
object NavigationLiveDataFactory : (() -> MutableLiveData<SportExListViewModel.Navigation>) {
    override fun invoke(): MutableLiveData<SportExListViewModel.Navigation> = MutableLiveData()
}
