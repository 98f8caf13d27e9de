/*
 * Maps each bet outcome to the resources a bet history row shows: arrow icon, status label, badge
 * background, bet text colour, whether possible winnings appear and in which colour, and whether
 * the bet text is struck through. Entries set only what differs from the constructor defaults. The
 * enum implements Serializable.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenlabex.bet20.R
import java.io.Serializable

/**
 * The arrow icon, possible-win visibility and possible-win colour have defaults. Every entry must
 * give the label, background, bet text colour and strike-through flag.
 */
enum class MyBetStatus(
    @DrawableRes
    val imageArrow: Int = R.drawable.ic_arrow_possible_win,
    @StringRes
    val statusText: Int,
    @DrawableRes
    val statusBackground: Int,
    val possibleWinVisibility: Boolean = true,
    @ColorRes
    val possibleWinColor: Int = R.color.dtGrayFont,
    @ColorRes
    val betTextColor: Int,
    val showStrikeThrough: Boolean
) : Serializable {

    /**
     * Won and cashed-out share the won background and white possible-win colour, and differ only
     * in their label.
     */
    MY_BET_WIN(
        statusText = R.string.betStatusWon,
        statusBackground = R.drawable.bg_mybet_won,
        possibleWinColor = R.color.dtWhite,
        betTextColor = R.color.dtGrayFont,
        showStrikeThrough = false
    ),

    /**
     * Only the lost entry strikes through the bet text. It keeps the grey possible-win default.
     */
    MY_BET_LOSE(
        statusText = R.string.betStatusLose,
        statusBackground = R.drawable.bg_mybet_lost,
        betTextColor = R.color.dtGrayFont,
        showStrikeThrough = true
    ),

    /**
     * Only the return entry swaps in the return icon and hides possible winnings.
     */
    MY_BET_RETURN(
        imageArrow = R.drawable.ic_return,
        statusText = R.string.betStatusReturn,
        statusBackground = R.drawable.bg_mybet_return,
        possibleWinVisibility = false,
        betTextColor = R.color.dtWhite,
        showStrikeThrough = false
    ),

    MY_BET_CASHOUTED(
        statusText = R.string.betStatusCashouted,
        statusBackground = R.drawable.bg_mybet_won,
        possibleWinColor = R.color.dtWhite,
        betTextColor = R.color.dtGrayFont,
        showStrikeThrough = false
    ),

    /**
     * Pending keeps the default arrow and grey possible-win colour, with white bet text as in
     * return.
     */
    PENDING(
        statusText = R.string.betStatusPending,
        statusBackground = R.drawable.bg_mybet_pending,
        betTextColor = R.color.dtWhite,
        showStrikeThrough = false
    ),

}
