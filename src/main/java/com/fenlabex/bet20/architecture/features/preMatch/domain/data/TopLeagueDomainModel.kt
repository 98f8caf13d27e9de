/*
 * Bundles a list of sport leagues with a screen state, so callers receive both as one result.
 */
package com.fenlabex.bet20.architecture.features.preMatch.domain.data

import com.fenlabex.bet20.architecture.features.preMatch.data.models.SportLeague
import com.fenlabex.bet20.architecture.features.preMatch.presentation.data.ScreenState

class TopLeagueDomainModel(
    val topLeagueList: List<SportLeague>,
    val screenState: ScreenState
)
