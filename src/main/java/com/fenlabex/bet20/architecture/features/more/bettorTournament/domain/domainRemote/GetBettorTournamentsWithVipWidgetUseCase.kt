/*
 * Contract for turning an already fetched ActiveTournamentsResponse into a More-screen state that
 * holds tournament and VIP widget banners.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote

import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.bettorTournaments.ActiveTournamentsResponse

interface GetBettorTournamentsWithVipWidgetUseCase :
    UseCase<ActiveTournamentsResponse, MoreScreenPresentationState>
