/*
 * Maps each odds format to its display text. getStringId holds the mapping, and two wrappers
 * resolve it: one through a Context and one through Compose's stringResource.
 */
@file:JvmName("OddsFormatPickerDialogKt")

package com.fenlabex.bet20.architecture.features.settings.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlabex.bet20.R
import com.fenlabex.core.domain.enums.OddsFormatType

/**
 * A null type yields an empty string instead of a lookup.
 */
fun Context.getStringByType(type: OddsFormatType?): String {
    return type?.let {
        getString(getStringId(it))
    }.orEmpty()
}

@Composable
fun OddsFormatType.oddFormatStringId(): String {
    return stringResource(id = getStringId(this))
}

/**
 * The when covers every enum value with no else branch, so a new format fails to compile until it
 * is mapped here.
 */
fun getStringId(type: OddsFormatType): Int = when (type) {
    OddsFormatType.ODDS_FORMAT_DECIMAL -> R.string.decimal_format
    OddsFormatType.ODDS_FORMAT_AMERICAN -> R.string.american_format
    OddsFormatType.ODDS_FORMAT_FRACTIONAL -> R.string.fractional_format
    OddsFormatType.ODDS_FORMAT_MALAYSIAN -> R.string.malaysian_odds
    OddsFormatType.ODDS_FORMAT_INDONESIAN -> R.string.indonesian_odds
    OddsFormatType.ODDS_FORMAT_HONG_KONG -> R.string.hong_kong_odds
}
