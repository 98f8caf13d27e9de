/*
 * Contract that turns a tournament participation request into a success-or-error
 * ChangeParticipationState.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.request.bettorTournament.TournamentParticipationInfoRequest

interface ChangeParticipationUseCase: UseCase<TournamentParticipationInfoRequest, ChangeParticipationState>
