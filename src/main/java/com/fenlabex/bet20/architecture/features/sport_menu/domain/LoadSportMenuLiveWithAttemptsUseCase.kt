/*
 * Declares the retrying form of the live menu load, whose input carries both lang and a number of
 * attempts.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.domain

import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.core.data.domain.models.LangAndAttemptsDto
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface LoadSportMenuLiveWithAttemptsUseCase : UseCase<LangAndAttemptsDto, OperationStatus<NumberOfSports>>
