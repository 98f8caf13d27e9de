/*
 * Replaces the odds format in the current settings. If settings hold null, the assignment writes
 * null again.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.core.domain.enums.OddsFormatType

internal fun saveOddsFormatSetting(model: HomeViewModel, type: OddsFormatType) {
    model.settings.value = model.settings.value?.copy(oddsFormat = type)
}
