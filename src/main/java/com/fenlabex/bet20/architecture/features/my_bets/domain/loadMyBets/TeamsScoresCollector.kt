/*
 * Turns each sport-status payload into a TeamsScores value, with the two team scores converted to
 * strings, and emits it downstream. Every payload gives exactly one value, and no payload is
 * filtered out.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.loadMyBets

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.socket.domain.model.payload.SportStatusChangedPayload

import kotlinx.coroutines.flow.FlowCollector

internal class TeamsScoresCollector(
    private val collector: FlowCollector<TeamsScores>,
) : FlowCollector<SportStatusChangedPayload> {

    override suspend fun emit(value: SportStatusChangedPayload) {
        collector.emit(
            TeamsScores(
                team1Score = value.status.team1Score.toString(),
                team2Score = value.status.team2Score.toString()
            )
        )
    }
}
