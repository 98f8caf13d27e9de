/*
 * Retrofit service for bettor tournaments. It reads the active tournaments, reads the caller's
 * participation info for chosen tournaments, and changes participation status. The change call's
 * response carries the same request type that was sent.
 */
package com.fenlabex.network.api.bettorTournaments

import com.fenlabex.network.Api
import com.fenlabex.network.model.request.bettorTournament.TournamentParticipationInfoRequest
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse
import com.fenlabex.network.model.response.bettorTournaments.TournamentParticipationInfoResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BettorsTournamentApi : Api {

    /**
     * The field list is fixed in the path, so every call asks for tournaments, leaderboards and
     * authorized users together.
     */
    @GET("tournaments/bet-tournament/get-active?fields[]=tournaments&fields[]=leaderboards&fields[]=authorizedUsers")
    suspend fun getActiveTournaments() : BaseApiResponse<ActiveTournamentsResponse>


    @GET("tournaments/bet-tournament/participation-info")
    suspend fun getTournamentsParticipationInfo(
        @Query("tournamentIds[]") tournamentIds : List<Int>? = null
    ) : BaseApiResponse<List<TournamentParticipationInfoResponse>>


    @POST("tournaments/bet-tournament/change-participation-status")
    suspend fun changeTournamentsParticipationInfo(
        @Body participationInfo: TournamentParticipationInfoRequest
    ) : BaseApiResponse<TournamentParticipationInfoRequest>
}
