/*
 * Names the three states a pre-match screen can show while its data loads.
 */
package com.fenlabex.bet20.architecture.features.preMatch.presentation.data

enum class ScreenState {
    LOADING, ERROR, SUCCESS
}
