/*
 * Handles one-off effects from the multibet view model by turning each into a back navigation, a
 * full-league, statistics or full-event screen, or a cash-out snackbar on the fragment. It does
 * all its work through the fragment's navigationUtil, amplitudeUtils and helper methods. The
 * fragment must be attached when a value arrives, because requireActivity and getString need it.
 * emit is a suspend function but does no suspending work itself.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.home.presentation.HomeActivity
import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import kotlinx.coroutines.flow.FlowCollector

internal class MultibetFragmentEffectCollector(private val fragment: MultibetFragment) : FlowCollector<MultiBetContract.Effect> {
    
    override suspend fun emit(value: MultiBetContract.Effect) {
        when (value) {
            // Going back also shows the bottom bar again, but only when the host is a
            // HomeActivity; for any other host the safe cast gives null and only the pop runs.
            MultiBetContract.Effect.NavigateBack -> {
                fragment.navigationUtil.popBackStack()
                (fragment.requireActivity() as? HomeActivity)?.bottomBarVisibility(true)
            }
            
            is MultiBetContract.Effect.NavigateToFullLeague -> {
                // The analytics call runs after the navigate call has returned, so
                // fullLeagueOpened is logged once navigation has been requested.
                fragment.navigationUtil.navigateToFullLeagueFragment(value.outrightId)
                fragment.amplitudeUtils.fullLeagueOpened()
            }
            
            is MultiBetContract.Effect.NavigateToStatistics -> {
                fragment.openStatistics(value.vendorEventId, value.lang)
            }
            
            is MultiBetContract.Effect.NavigateToFullEvent -> {
                fragment.openFullEvent(value.event)
            }
            
            is MultiBetContract.Effect.ShowCashOutResult -> {
                // A cash-out result that is neither Successful nor Error falls into the else
                // branch and shows no snackbar.
                when (val result = value.cashOutResult) {
                    is CashoutResult.Successful -> {
                        // Success passes only the result's isSuccessful flag, with no message.
                        fragment.showCustomSnackBar(isSuccessful = result.isSuccessful)
                    }
                    
                    is CashoutResult.Error -> {
                        fragment.showCustomSnackBar(
                            message = when {
                                // An error message that is blank, for example one made only of
                                // spaces, is replaced with the wrongData1 string resource; any
                                // other text is shown unchanged.
                                result.message.isBlank() -> fragment.getString(R.string.wrongData1)
                                else -> result.message
                            }
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
