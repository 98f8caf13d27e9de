/*
 * Holds a tip's text, which may be null, and whether the tip is shown.
 */
package com.fenlabex.bet20.architecture.features.fullEvent.presentation

data class Tip(val tipText: String?, val isVisible: Boolean)
