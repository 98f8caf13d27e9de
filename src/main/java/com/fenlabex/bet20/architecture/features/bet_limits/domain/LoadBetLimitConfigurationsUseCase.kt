/*
 * Use case that takes no input and yields a String-to-Boolean limits map.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.domain

import com.fenlabex.core.domain.UseCase

interface LoadBetLimitConfigurationsUseCase : UseCase<Unit, HashMap<String, Boolean>>
