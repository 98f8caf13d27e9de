/*
 * Forwards UI callbacks from the multibet screen to the fragment's view model as MultiBetContract
 * events. It has no logic of its own. Each method builds exactly one event and passes it to
 * setEvent, so any handling of that event happens in the view model.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import com.fenlabex.bet20.model.events.Relations
import com.fenlabex.network.model.response.events.Event

class MultibetFragmentListener(private val fragment: MultibetFragment) :
    MultiBetContract.Listener {
    
    override fun onBackClicked() {
        fragment.viewModel.setEvent(MultiBetContract.Event.BackClicked)
    }
    
    /**
     * The swiped bet's data is put into the event unchanged.
     */
    override fun onCashOutSwiped(multiBetsData: MultiBetContract.MultiBetsData) {
        fragment.viewModel.setEvent(MultiBetContract.Event.CashOutSwiped(multiBetsData))
    }
    
    /**
     * All four arguments are nullable and are forwarded as they are; this method does not check
     * which ones are set.
     */
    override fun onBetClicked(
        outrightId: Long?,
        event: Event?,
        relations: Relations?,
        vendorEventId: String?
    ) {
        fragment.viewModel.setEvent(
            MultiBetContract.Event.BetClicked(
                outrightId = outrightId,
                event = event,
                relations = relations,
                vendorEventId = vendorEventId
            )
        )
    }
}
