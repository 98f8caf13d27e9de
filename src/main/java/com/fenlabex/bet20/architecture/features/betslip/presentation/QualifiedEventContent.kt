/*
 * Thin composable wrapper: ComboBoostItem is built from the event and fragment, and the value it
 * returns is invoked at once within this composition.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.compose.runtime.Composable
import com.fenlabex.bet20.architecture.features.betslip.presentation.model.QualifiedEvent

/**
 * Combo boost bar of the bet slip for the qualified event; drawn by ComboBoostItem.
 */
@Composable
internal fun QualifiedEventContent(event: QualifiedEvent, fragment: BetFragment) {
    ComboBoostItem(event, fragment)()
}
