/*
 * Declares how active tournaments are loaded, taking no input and returning a More-screen state.
 */
package com.fenlabex.bet20.architecture.features.more.bettorTournament.domain.domainRemote

import com.fenlabex.bet20.architecture.features.more.morePresentation.models.MoreScreenPresentationState
import com.fenlabex.core.domain.UseCase

interface GetActiveTournamentsUseCase : UseCase<Unit, MoreScreenPresentationState>
