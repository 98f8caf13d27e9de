/*
 * Compose pieces of the multi-bet detail screen: a header built from MultiBetsData, and one row
 * per leg built from MultiBetItemData together with the screen State. All text arrives already
 * formatted in the data classes; these functions only arrange it, and bet status goes through
 * MyBetStatusText. Each leg row passes taps to the contract's Listener with the leg's outright,
 * event, relations and vendor ids.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Summary of a multi bet above its legs: date, teams, stake, possible win, total odds and status.
 */
@Composable
fun MultiBetHeader(state: MultiBetContract.MultiBetsData, startPadding: Dp) {
    Column(Modifier.fillMaxWidth().padding(start = startPadding, end = 12.dp, top = 8.dp)) {
        Text(text = state.dateText)
        Text(text = state.teamsText)
        Row {
            // The weighted text takes all remaining width, which keeps the coefficient pushed to
            // the right edge.
            Text(text = state.betText, modifier = Modifier.weight(1f))
            Text(text = state.textCoefficient)
        }
        Text(text = state.possibleWinText)
        MyBetStatusText(betStatus = state.betStatus)
    }
}

/**
 * One leg of a multi bet; the live score comes from the state's score flow of its event when there is one.
 */
@Composable
fun MultiBetItem(
    multiBet: MultiBetContract.MultiBetItemData,
    listener: MultiBetContract.Listener,
    state: MultiBetContract.State
) {
    // Prefers the live score flow for the leg's event. With no event, or no flow for its id, it
    // falls back to the static teamsScores; with neither, no score is shown.
    val scores = multiBet.event?.let { state.scoresFlows[it.id] }?.collectAsState()?.value ?: multiBet.teamsScores
    Column(
        Modifier
            .fillMaxWidth()
            .clickable {
                listener.onBetClicked(multiBet.outrightId, multiBet.event, multiBet.relations, multiBet.vendorEventId)
            }
            .padding(horizontal = 12.dp)
    ) {
        Row {
            Text(text = multiBet.matchStatus, modifier = Modifier.weight(1f))
            MyBetStatusText(betStatus = multiBet.betStatus)
        }
        Row {
            Text(text = multiBet.teamsText, modifier = Modifier.weight(1f))
            // A missing team score prints as empty text, so a score with only team 1 set reads
            // like "2 : ".
            if (scores != null) Text(text = "${scores.team1Score.orEmpty()} : ${scores.team2Score.orEmpty()}")
        }
        Row {
            Text(text = multiBet.marketText, modifier = Modifier.weight(1f))
            Text(text = multiBet.coefficientText)
        }
    }
}
