/*
 * Puts a new bet-error value into the view model's LiveData, which must happen on the main thread.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.view_models

import com.fenlabex.bet20.architecture.core.common.coroutines.WrapSameVal

internal suspend fun updateBetError(viewModel: SportExListViewModel, value: WrapSameVal<Int>) {
    viewModel.isBetErrorLiveData.value = value
}
