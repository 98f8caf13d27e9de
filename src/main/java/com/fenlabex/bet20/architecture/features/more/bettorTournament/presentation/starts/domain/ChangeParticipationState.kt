/*
 * Two payload-free outcomes of a participation change: success or failure only.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.presentation.starts.domain

sealed interface ChangeParticipationState {

    object Success: ChangeParticipationState

    object Error: ChangeParticipationState

}
