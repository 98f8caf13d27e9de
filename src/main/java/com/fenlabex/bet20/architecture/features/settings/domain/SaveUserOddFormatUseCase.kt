/*
 * Use case that takes an odds format and returns an odds format.
 */
package com.fenlabex.bet20.architecture.features.settings.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.core.domain.enums.OddsFormatType

interface SaveUserOddFormatUseCase : UseCase<OddsFormatType, OddsFormatType>
