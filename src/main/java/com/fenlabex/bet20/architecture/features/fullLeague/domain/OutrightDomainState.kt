/*
 * Outright loading states: default, no event data found, or success whose full-league model may
 * still be null.
 */
package com.fenlabex.bet20.architecture.features.fullLeague.domain

sealed class OutrightDomainState {
    object Default : OutrightDomainState()

    object NoDataForEventFound : OutrightDomainState()

    data class Success(val fullLeagueDomainModel: FullLeagueDomainModel?) : OutrightDomainState()
}
