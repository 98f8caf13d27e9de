/*
 * Use case that maps elapsed background milliseconds to a BackgroundTimeState.
 */
package com.fenlabex.bet20.architecture.features.home.domain.domainLocal

import com.fenlabex.core.domain.UseCase

interface GetBackgroundTimeState : UseCase<Long, BackgroundTimeState>
