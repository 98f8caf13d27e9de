/*
 * Implements the repository by passing each call to the API through handleRequest, which turns it
 * into an ApiResult. Only the participation-info read turns off custom error codes; the other
 * calls keep handleRequest's defaults.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.data

import com.fenlabex.network.api.bettorTournaments.BettorsTournamentApi
import com.fenlabex.network.model.request.bettorTournament.TournamentParticipationInfoRequest
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.network.model.response.bettorTournaments.TournamentParticipationInfoResponse
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class BettorsTournamentRepositoryImpl(
    private val api: BettorsTournamentApi,
) : BettorsTournamentRepository {

    /**
     * All handleRequest options keep their defaults, and the call is passed as a trailing lambda.
     */
    override suspend fun getActiveTournaments(
    ): ApiResult<ActiveTournamentsResponse> = handleRequest {
        api.getActiveTournaments()
    }

    /**
     * Custom error-code handling is turned off for this request only.
     */
    override suspend fun getTournamentsParticipationInfo(
    ): ApiResult<List<TournamentParticipationInfoResponse>> = handleRequest(
        isUseCustomErrorCodes = false,
        request = {
            api.getTournamentsParticipationInfo()
        }
    )

    /**
     * Passes the caller's request object to the API unchanged.
     */
    override suspend fun changeTournamentsParticipationInfo(
        participationInfo: TournamentParticipationInfoRequest
    ): ApiResult<TournamentParticipationInfoRequest> = handleRequest(
        request = {
            api.changeTournamentsParticipationInfo(
                participationInfo = participationInfo
            )
        }
    )

}
