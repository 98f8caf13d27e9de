/*
 * Visual states of an outcome cell, held in FullEventBet.rootBackground.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

enum class FullEventOutcomeStatus {
    USUAL,
    BLUR,
    SELECTED,
    BLUR_SELECTED,
    STOPPED,
    SUSPENDED,
    DEACTIVATED
}
