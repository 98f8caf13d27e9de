/*
 * Maps sport-status payloads to TeamsScores. Each collect of this flow collects the upstream flow
 * through a new TeamsScoresCollector, so the mapping runs once for every upstream emission.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TeamsScoresFlow(
    private val flow: Flow<SportStatusChangedPayload>,
) : Flow<TeamsScores> {

    override suspend fun collect(collector: FlowCollector<TeamsScores>) {
        flow.collect(TeamsScoresCollector(collector))
    }
}
