/*
 * Declares the use case that turns a lang string into an OperationStatus of NumberOfSports for the
 * line menu.
 */
package com.fenlabex.bet20.architecture.features.sport_menu.domain

import com.fenlabex.bet20.architecture.features.lobby.domain.NumberOfSports
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.core.domain.UseCase

interface LoadSportMenuLineUseCase : UseCase<String, OperationStatus<NumberOfSports>>
