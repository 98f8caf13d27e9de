/*
 * Use case that takes no input and yields lists of BetLimitItem grouped under String keys.
 */
package com.fenlabex.bet20.architecture.features.bet_limits.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.bet_limits.BetLimitItem

interface LoadBetLimitPeriodsUseCase : UseCase<Unit, HashMap<String, List<BetLimitItem>>>
