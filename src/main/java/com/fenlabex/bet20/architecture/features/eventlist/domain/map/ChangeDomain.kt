/*
 * Returns a copy of an event list item in which outcomes matching outcomeId, inside markets
 * matching marketId, get the given bet-animation flag, while all other markets and outcomes are
 * passed through unchanged.
 */
package com.fenlabex.bet20.architecture.features.eventlist.domain.map

import com.fenlabex.bet20.architecture.core.common.eventlist.domain.EventListDomainData

fun EventListDomainData.withOutcomeBetAnimation(
    marketId: Long,
    outcomeId: Long,
    isBetAnimation: Boolean = true
): EventListDomainData =
    this.copy(
        markets = markets.map { market ->
            if (market.id == marketId)
                market.copy(
                    outcomes = market.outcomes.map { outcome ->
                        if (outcome.id == outcomeId)
                            outcome.copy(isBetAnimation = isBetAnimation)
                        else
                            outcome
                    }
                )
            else
                market
        }
    )
