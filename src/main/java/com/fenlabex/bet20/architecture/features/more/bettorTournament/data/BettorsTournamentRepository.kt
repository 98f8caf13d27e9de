/*
 * Declares the bettor tournament network operations: fetching active tournaments, reading
 * participation info and submitting a participation change, with each result wrapped in ApiResult.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.data

import com.fenlabex.network.model.request.bettorTournament.TournamentParticipationInfoRequest
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.network.model.response.bettorTournaments.TournamentParticipationInfoResponse
import com.fenlabex.network.retrofit.ApiResult

interface BettorsTournamentRepository {

    suspend fun getActiveTournaments(
    ): ApiResult<ActiveTournamentsResponse>

    suspend fun getTournamentsParticipationInfo(
    ): ApiResult<List<TournamentParticipationInfoResponse>>

    /**
     * The result type echoes the request model rather than using a separate response model.
     */
    suspend fun changeTournamentsParticipationInfo(
        participationInfo: TournamentParticipationInfoRequest
    ): ApiResult<TournamentParticipationInfoRequest>

}
