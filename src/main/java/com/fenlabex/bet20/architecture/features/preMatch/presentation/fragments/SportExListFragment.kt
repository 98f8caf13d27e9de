package com.fenlabex.bet20.architecture.features.preMatch.presentation.fragments

/**
 * Argument key that tells the fragment whether it is showing the pre-match screen.
 */
private const val ARG_IS_PRE_MATCH_SCREEN = "is_prematch_screen"
private const val ARG_OPEN_LIVE_LEAGUE_FROM = "open_live_league_from"
