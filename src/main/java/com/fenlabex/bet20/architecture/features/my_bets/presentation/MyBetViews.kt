/*
 * Draws one entry of the My Bets list and the screen's action bar with Jetpack Compose. MyBetItem
 * collects the bet's status and score flows once. It then composes a header with a status badge,
 * either single-bet score and market text or a multi-bet outcome row with per-leg bars, the stake
 * / possible-win / odds row, and a row holding the cash-out swipe and share buttons. Badge text,
 * brushes and text colors are chosen by `when` over MyBetStatus, and the header and win row use
 * them in step. The swipe control is a classic View hosted through AndroidView, and its touch
 * listener keeps one file-level flag between ACTION_DOWN and later moves. Taps go out through a
 * nullable MyBetsContract.Listener.
 */
package com.fenlabex.bet20.architecture.features.my_bets.presentation

import android.view.MotionEvent
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.toPix
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.TeamsScores
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.BetHistoryRiskFreeBet
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.architecture.features.my_bets.presentation.models.AmountStatus
import com.fenlabex.bet20.architecture.features.my_bets.presentation.view.SwipeButton
import com.fenlabex.bet20.model.bet.BetStatus
import com.fenlabex.core.domain.enums.RiskFreeBetReturnType
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core_ui.presentation.components.SportIcons
import com.fenlabex.core_ui.presentation.components.action_bar.ActionBar
import com.fenlabex.core_ui.presentation.components.action_bar.ActionBarTwoActions
import com.fenlabex.core_ui.presentation.components.button.BorderButton
import com.fenlabex.core_ui.presentation.components.text.AutoSizeText
import com.fenlabex.core_ui.presentation.components.text.strikeThroughText
import com.fenlabex.core_ui.presentation.ui.theme.SoftLabTheme
import com.fenlabex.core_ui.presentation.ui.theme.color.accent
import com.fenlabex.core_ui.presentation.ui.theme.color.backgroundColor
import com.fenlabex.core_ui.presentation.ui.theme.color.grayFont
import com.fenlabex.core_ui.presentation.ui.theme.color.greenGradientColors
import com.fenlabex.core_ui.presentation.ui.theme.color.accentRedGradient
import com.fenlabex.core_ui.presentation.ui.theme.color.yellowGradientColors
import com.fenlabex.core_ui.presentation.ui.theme.color.eventGradientColors
import com.fenlabex.core_ui.presentation.ui.theme.color.textColor
import kotlinx.coroutines.delay

/**
 * Top bar of the screen, titled from R.string.myBets, with balance content in the first action
 * slot and filter content in the second.
 */
@Composable
fun MyBetsActionBar(
    state: MyBetsContract.State,
    listener: MyBetsContract.Listener?
) {
    ActionBar(
        Modifier,
        title = { Text(text = stringResource(id = R.string.myBets)) }
    ) {
        // Each helper returns a function that must be applied to the slot's receiver scope, so it
        // is invoked with the trailing (this) inside the slot lambda.
        ActionBarTwoActions(
            { MyBetsActionBarBalanceContent(state, listener)(this) },
            { MyBetsActionBarFilterContent(state, listener)(this) }
        )
    }
}

/**
 * One card of the list. The position is passed back with the bet on click so the listener can tell
 * which row was tapped.
 */
@Composable
fun MyBetItem(
    bet: MyBetViewState,
    position: Int,
    state: MyBetsContract.State,
    listener: MyBetsContract.Listener?
) {
    // Size and offset start at zero and are written from onGloballyPositioned after layout, so the
    // first draw centres the gradient at the top-left corner. Later draws use the measured height,
    // e.g. a 180px-tall item gives a centre of (0, 180).
    var size by remember { mutableStateOf(IntSize.Zero) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val modifier = Modifier
        .clip(RoundedCornerShape(8.dp))
        .fillMaxWidth()
        .onGloballyPositioned {
            size = it.size
            // Gradient center sits at the bottom-left corner of the item
            offset = Offset(0f, (size.height).toFloat())
        }
        .background(
            Brush.radialGradient(
                colors = eventGradientColors,
                center = offset,
                radius = 1300f
            )
        )
    Box(
        modifier = modifier
    ) {
        // The logo is placed first in the Box, so the Column composed after it is drawn on top of
        // it, pinned to the top-end corner.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_mybets),
            contentDescription = "Branding Image",
            modifier = Modifier
                .padding(end = 16.dp)
                .align(Alignment.TopEnd),
        )
        // clickable comes before padding, so the 16.dp margin also reacts to taps.
        // animateContentSize smooths height changes such as the cash-out row appearing.
        Column(
            Modifier
                .fillMaxWidth()
                .animateContentSize()
                .clickable { listener?.onBetClicked(bet, position) }
                .padding(16.dp)
        ) {
            // The status is collected once here and handed to the header, the win row and the
            // cash-out row, so all three show the same status within a frame.
            val betStatus = bet.statusFlow.collectAsState().value
            MyBetHeader(bet, betStatus)
            // A null multi-bet overview marks a single bet. In the else branch the property is
            // read as non-null to build the icon list.
            if (bet.myBetsMultiBetOverview == null) {
                val teamsScore by bet.scoreFlow.collectAsState()
                // The score pills are shown only when both team scores are non-null; one missing
                // score hides both.
                val isShowScore = bet.scoreFlow.value?.team1Score != null && bet.scoreFlow.value?.team2Score != null
                SingleBetInfo(
                    isShowScore,
                    teamsScore,
                    bet.myBetType?.teamsText.orEmpty(),
                    bet.myBetType?.marketText.orEmpty()
                )
            } else {
                MultiBetInfo(
                    teamsText = bet.myBetType?.teamsText.orEmpty(),
                    sportIcons = bet.myBetsMultiBetOverview.myBetsMultibetDomain.mapNotNull { it.sportIcon },
                    statuses = bet.myBetType?.statusesHolder
                )
            }
            // Thin separator painted in the theme background colour, 0.8.dp high.
            Divider(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                MaterialTheme.colors.background,
                0.8.dp
            )
            PossibleWinWithOdd(
                betStatus = betStatus,
                isFreeBet = bet.isFreeBet,
                riskFreeBet = bet.riskFreeBet,
                betText = bet.betText,
                possibleWinText = bet.myBetType?.possibleWinText.orEmpty(),
                textCoefficient = bet.myBetType?.textCoefficient.orEmpty()
            )

            CashOutWithShareButton(bet, betStatus, state, listener)
        }
    }
}

/**
 * For pending bets this collects the cash-out amount and may show the swipe button. A share button
 * follows when sharing is enabled and the bet is shareable. The share button's shape depends on
 * whether the swipe button is visible.
 */
@Composable
private fun CashOutWithShareButton(
    bet: MyBetViewState,
    betStatus: MyBetStatus,
    state: MyBetsContract.State,
    listener: MyBetsContract.Listener?
) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is a plain local that is recomputed on each composition, not state. It carries the
        // visibility decision from the pending branch to the share button below. For non-pending
        // bets it stays false, so the share button takes the full width.
        var cashOutAmountVisible = false
        if (betStatus == MyBetStatus.PENDING) {
            val cashOutAmount = bet.cashOutAmountFlow.collectAsState()
            // rememberUpdatedState exposes the newest amount to the effect. prevCashOutAmount is
            // seeded once with the first value and is changed only inside the effect, so it holds
            // the amount from before the latest change.
            val rememberedCashOutAmount = rememberUpdatedState(newValue = cashOutAmount.value)
            val prevCashOutAmount = remember { mutableStateOf(cashOutAmount.value) }
            // A null amount counts as zero after orZero, so null, 0.0 and negative amounts hide
            // the swipe button and 12.5 shows it.
            cashOutAmountVisible = rememberedCashOutAmount.value.orZero() > 0f

            if (state.cashOutFeatureEnabled) {
                val amountStatus = remember {
                    mutableStateOf(AmountStatus.USUAL)
                }
                // The effect is keyed on the amount, so each new value cancels a running effect,
                // including its delay, and starts again. Example: previous 10 and new 12 gives
                // NEW_MORE, new 8 gives OLD_MORE, and an equal value gives USUAL. On first
                // composition the previous value equals the current one, so the status is USUAL.
                LaunchedEffect(rememberedCashOutAmount.value) {
                    amountStatus.value = AmountStatus.NEW_MORE
                    val newAmount = rememberedCashOutAmount.value.orZero()
                    val prevAmount = prevCashOutAmount.value.orZero()
                    amountStatus.value = when {
                        newAmount > prevAmount -> AmountStatus.NEW_MORE
                        newAmount < prevAmount -> AmountStatus.OLD_MORE
                        else -> AmountStatus.USUAL
                    }
                    // The baseline is updated before the delay, so an effect cancelled by a newer
                    // amount still leaves the correct previous value for the next comparison.
                    prevCashOutAmount.value = rememberedCashOutAmount.value
                    // Highlight the change for a second, then return to the usual look
                    delay(1000)
                    amountStatus.value = AmountStatus.USUAL
                }
                val isLoading = bet.isCashOutLoadingFlow.collectAsState().value
                // weight(1f) lets the swipe button take the width left over beside the share
                // button. It expands and shrinks horizontally while fading.
                AnimatedVisibility(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .weight(1f),
                    visible = cashOutAmountVisible,
                    enter = fadeIn() + expandHorizontally(),
                    exit = fadeOut() + shrinkHorizontally()
                ) {
                    // The factory builds the SwipeButton when the AndroidView is first created.
                    // The update block runs again on recomposition, which carries the loading
                    // flag, the amount state and the highlight status into the view.
                    AndroidView(
                        factory = CashOutSwipeButtonFactory(listener, bet),
                        modifier = Modifier.height(48.dp),
                        update = CashOutAmountUpdater(isLoading, bet, cashOutAmount, amountStatus),
                    )
                }
            }
        }
        if (state.betShareFutureEnabled) {
            val isBetShareable = bet.isShareable
            if (isBetShareable) {
                Column {
                    Spacer(modifier = Modifier.height(16.dp))
                    // With the swipe button visible, sharing shrinks to a 46.dp icon-only square
                    // padded from it. Otherwise it spans the row with the share label, and
                    // animateContentSize animates between the two forms.
                    val modifier = if (cashOutAmountVisible) Modifier
                        .padding(start = 8.dp)
                        .size(46.dp) else Modifier.fillMaxWidth()
                    val text = if (cashOutAmountVisible) "" else stringResource(R.string.share)
                    BorderButton(
                        modifier.animateContentSize(),
                        text,
                        painterResource(id = R.drawable.ic_sharebet)
                    ) {
                        listener?.onBetShareClicked(bet)
                    }
                }
            }
        }
    }
}

/**
 * Lays out, left to right: an optional gift icon for free bets and a shield icon when a risk-free
 * record exists. Then the stake text in a status colour, an arrow or return icon, the possible win
 * (only when the arrow is shown), and the odds pushed to the right edge.
 */
@Composable
fun PossibleWinWithOdd(
    modifier: Modifier = Modifier,
    betStatus: MyBetStatus,
    isFreeBet: Boolean,
    riskFreeBet: BetHistoryRiskFreeBet?,
    betText: String,
    possibleWinText: String,
    textCoefficient: String
) {

    val isProtectedMyBet = riskFreeBet != null
    // Returned bets get the return icon and no possible-win text; every other status gets the
    // arrow.
    val isArrowNeeded = betStatus != MyBetStatus.MY_BET_RETURN
    Row(
        modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val betTextColor = betTextColor(status = betStatus)
        if (isFreeBet) {
            Icon(
                painter = painterResource(id = R.drawable.ic_gift),
                contentDescription = "",
                Modifier.padding(end = 8.dp),
                betTextColor
            )
        }
        if (isProtectedMyBet) {
            Icon(
                painter = painterResource(id = R.drawable.ic_protected_risk),
                contentDescription = "",
                Modifier.padding(end = 8.dp),
                tint = MaterialTheme.colors.accent
            )
        }
        Text(
            text = betText,
            color = betTextColor,
            style = MaterialTheme.typography.h5
        )
        Icon(
            painterResource(
                id = when {
                    isArrowNeeded -> R.drawable.ic_arrow_possible_win
                    else -> R.drawable.ic_return
                }
            ),
            contentDescription = "",
            Modifier.padding(horizontal = 6.dp),
            tint = when {
                isArrowNeeded -> MaterialTheme.colors.grayFont
                else -> MaterialTheme.colors.onBackground
            }
        )
        if (isArrowNeeded) {
            val possibleWinTextColor = possibleWinTextColor(betStatus, isProtectedMyBet)
            // A lost bet that has a risk-free record shows the record's return amount instead of
            // the possible win. When the return type is FREE_BET, a gift icon precedes that
            // amount.
            val protectedLostBet = betStatus == MyBetStatus.MY_BET_LOSE && isProtectedMyBet
            if (protectedLostBet && riskFreeBet?.returnType == RiskFreeBetReturnType.FREE_BET) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_gift),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 8.dp),
                    tint = MaterialTheme.colors.onBackground
                )
            }
            Text(
                modifier = when {
                    // Only an unprotected loss is struck through. A protected loss shows its
                    // return amount unstruck, in onBackground.
                    betStatus == MyBetStatus.MY_BET_LOSE && !isProtectedMyBet -> {
                        Modifier.strikeThroughText(color = possibleWinTextColor, width = 2.dp)
                    }

                    else -> Modifier
                },
                text = when {
                    protectedLostBet -> riskFreeBet?.returnAmount.orEmpty()
                    else -> possibleWinText
                },
                color = possibleWinTextColor,
                style = MaterialTheme.typography.h5
            )
        }
        // weight(1f) with End alignment makes the odds fill the remaining width and sit flush
        // right, however wide the earlier items are.
        Text(
            modifier = Modifier.weight(1f),
            text = textCoefficient,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h5,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Centres the outcome text and icons. A null statuses list omits the bar row entirely.
 */
@Composable
fun MultiBetInfo(
    modifier: Modifier = Modifier,
    teamsText: String,
    sportIcons: List<String>,
    statuses: List<Int>?
) {
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        MultiBetOutcomes(teamsText, sportIcons)
        statuses?.let { MultiBetStatuses(Modifier.padding(top = 8.dp), it) }
    }
}

@Composable
private fun MultiBetStatuses(
    modifier: Modifier = Modifier,
    statuses: List<Int>
) {
    Row(
        modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        // Each status value becomes one equal-width bar, because each bar has weight(1f). Values
        // are matched against BetStatus.value. Example: [WIN, LOSE, anything else] gives green,
        // red and a half-transparent background bar, each a third of the width.
        statuses.forEach {
            val brush = when (it) {
                BetStatus.WIN.value -> {
                    Brush.horizontalGradient(colors = greenGradientColors)
                }

                BetStatus.LOSE.value -> {
                    Brush.horizontalGradient(colors = accentRedGradient)
                }

                BetStatus.RETURN.value -> {
                    SolidColor(MaterialTheme.colors.grayFont)
                }

                else -> {
                    SolidColor(MaterialTheme.colors.background.copy(alpha = .5f))
                }
            }
            Box(
                modifier = Modifier
                    .height(8.dp)
                    .weight(1f)
                    .padding(horizontal = 2.dp)
                    .background(
                        brush,
                        RoundedCornerShape(8.dp)
                    )
            )
        }
    }
}

/**
 * Combined teams text followed by the icons of the legs' sports on one line.
 */
@Composable
private fun MultiBetOutcomes(
    teamsText: String,
    sportIcons: List<String>
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = teamsText,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.body2
        )
        SportIcons(sportIcons)
    }
}

/**
 * As a ColumnScope extension, this can only be called inside a Column, and it adds two children
 * directly to that column: the score/title row and the market text.
 */
@Composable
fun ColumnScope.SingleBetInfo(
    isShowScore: Boolean,
    teamsScores: TeamsScores?,
    teamsText: String,
    marketText: String
) {
    ScoreWithTitle(isShowScore, teamsScores, teamsText)
    AutoSizeText(
        text = marketText,
        textStyle = MaterialTheme.typography.body2,
        modifier = Modifier.padding(top = 4.dp),
        color = MaterialTheme.colors.onBackground
    )
}

@Composable
private fun ScoreWithTitle(
    isShowScore: Boolean,
    teamsScores: TeamsScores?,
    teamsText: String
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Score pills and an 8.dp gap are added only when both scores exist; otherwise the teams
        // text starts at the left edge.
        if (isShowScore) {
            // The scores are re-parsed and coloured before display, so the pills show normalised
            // numbers, not the raw strings.
            TeamsScores(calculateTeamsScoreColor(teamsScores))
            Spacer(modifier = Modifier.width(8.dp))
        }
        AutoSizeText(
            text = teamsText,
            textStyle = MaterialTheme.typography.h6,
            color = MaterialTheme.colors.onBackground
        )
    }
}

/**
 * Two score pills separated by a bold colon. The parameter type is the domain TeamsScores class,
 * not this composable.
 */
@Composable
private fun TeamsScores(teamsScores: TeamsScores?) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        TeamScore(teamsScores?.team1Color, teamsScores?.team1Score)
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = ":",
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
        TeamScore(teamsScores?.team2Color, teamsScores?.team2Score)
    }
}

@Composable
private fun TeamScore(color: Int?, score: String?) {
    // A null colour falls back to R.color.dtWhite, and a null score renders as an empty pill.
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(2.dp))
            .height(24.dp)
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = score.orEmpty(),
            color = colorResource(color ?: R.color.dtWhite),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
private fun MyBetHeader(
    bet: MyBetViewState,
    betStatus: MyBetStatus
) {
    // The date, dot and ID texts are laid out in sequence, and each one's constraints also take
    // the status badge reference. The badge itself is anchored to the parent. Each Header*Links
    // helper returns a constraint block that is applied to the ConstrainScope with (this).
    ConstraintLayout(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
    ) {
        // Four references are created in one call and destructured in the order date, dot, ID,
        // status badge.
        val (dateText, dotText, betIdText, myBetStatus) = createRefs()
        Text(
            text = bet.dateText,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.constrainAs(dateText) { HeaderStatusLinks(myBetStatus)(this) }
        )
        Text(
            text = stringResource(id = R.string.dot),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.constrainAs(dotText) { HeaderDateTimeLinks(dateText, myBetStatus)(this) }
        )
        Text(
            text = "ID: ${bet.betId}",
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.constrainAs(betIdText) {
                HeaderDotLinks(dotText, myBetStatus)(this)
            }
        )
        MyBetStatusText(Modifier.constrainAs(myBetStatus) { HeaderParentLinks(this) }, betStatus)
    }
}

/**
 * The badge is clipped before its background, so the brush fills the small rounded shape. The
 * padding comes after, so the fill includes the 8×4.dp inner margin.
 */
@Composable
fun MyBetStatusText(modifier: Modifier = Modifier, betStatus: MyBetStatus) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val title = title(betStatus)
        Text(
            modifier = Modifier
                .clip(MaterialTheme.shapes.small)
                .background(bgColor(betStatus))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            text = title,
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Maps each of the five statuses to its badge label string.
 */
@Composable
private fun title(status: MyBetStatus): String {
    return stringResource(
        when (status) {
            MyBetStatus.MY_BET_WIN -> R.string.betStatusWon
            MyBetStatus.MY_BET_LOSE -> R.string.betStatusLose
            MyBetStatus.MY_BET_RETURN -> R.string.betStatusReturn
            MyBetStatus.MY_BET_CASHOUTED -> R.string.betStatusCashouted
            MyBetStatus.PENDING -> R.string.betStatusPending
        }
    )
}

/**
 * Badge brush per status: won and cashed-out share the green gradient, lost is red, pending is
 * yellow, and returned is a solid gray.
 */
@Composable
private fun bgColor(status: MyBetStatus): Brush = when (status) {
    MyBetStatus.MY_BET_WIN -> {
        Brush.horizontalGradient(
            colors = greenGradientColors
        )
    }

    MyBetStatus.MY_BET_LOSE -> {
        Brush.horizontalGradient(
            colors = accentRedGradient
        )
    }

    MyBetStatus.MY_BET_RETURN -> {
        SolidColor(MaterialTheme.colors.grayFont)
    }

    MyBetStatus.MY_BET_CASHOUTED -> {
        Brush.horizontalGradient(
            colors = greenGradientColors
        )
    }

    MyBetStatus.PENDING -> {
        Brush.horizontalGradient(
            colors = yellowGradientColors
        )
    }
}

/**
 * Stake text is dimmed to gray once a bet is won or lost; returned, cashed-out and pending stakes
 * use onBackground.
 */
@Composable
private fun betTextColor(status: MyBetStatus) = when (status) {
    MyBetStatus.MY_BET_WIN -> {
        MaterialTheme.colors.grayFont
    }

    MyBetStatus.MY_BET_LOSE -> {
        MaterialTheme.colors.grayFont
    }

    MyBetStatus.MY_BET_RETURN -> {
        MaterialTheme.colors.onBackground
    }

    MyBetStatus.MY_BET_CASHOUTED -> {
        MaterialTheme.colors.onBackground
    }

    MyBetStatus.PENDING -> {
        MaterialTheme.colors.onBackground
    }
}

/**
 * Possible-win colour: won and cashed-out use onBackground, pending and returned use gray. A loss
 * is gray unless it is protected, so an unprotected lost bet shows a gray, struck-through amount.
 */
@Composable
private fun possibleWinTextColor(
    status: MyBetStatus,
    isProtectedMyBet: Boolean
) = when (status) {
    MyBetStatus.MY_BET_WIN -> {
        MaterialTheme.colors.onBackground
    }

    MyBetStatus.MY_BET_LOSE -> {
        if (isProtectedMyBet) MaterialTheme.colors.onBackground else MaterialTheme.colors.grayFont
    }

    MyBetStatus.MY_BET_RETURN -> {
        MaterialTheme.colors.grayFont
    }

    MyBetStatus.MY_BET_CASHOUTED -> {
        MaterialTheme.colors.onBackground
    }

    MyBetStatus.PENDING -> {
        MaterialTheme.colors.grayFont
    }
}

/**
 * Module-level flag shared by every listener this file creates. It is set on ACTION_DOWN and read
 * on each following ACTION_MOVE.
 */
private var touchOnCashoutBtn = false
/**
 * The listener consumes down, move and up by returning true. Any other action, such as
 * ACTION_CANCEL, returns false and neither resets nor animates the button.
 */
fun getSwipeButtonTouchListener(
    swipeButton: SwipeButton,
    onSwiped: () -> Unit
): View.OnTouchListener {
    return View.OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Disallowing intercept on both down and move stops ancestor views from taking
                // over the horizontal drag part-way through.
                swipeButton.requestDisallowInterceptTouchEvent(true)
                // Sliding is only allowed when the touch starts on the button handle
                touchOnCashoutBtn = event.x < 60.toPix()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                swipeButton.requestDisallowInterceptTouchEvent(true)
                if (touchOnCashoutBtn) swipeButton.sliding(event)
                true
            }
            MotionEvent.ACTION_UP -> {
                // performClick is called on release so the view still reports a click to the
                // framework.
                view.performClick()
                // isRightSide is nullable. false snaps the button back, true clears the flag
                // before firing onSwiped so the next gesture starts from the left, and null does
                // neither.
                if (swipeButton.isRightSide == false) swipeButton.animateToStart()
                else if (swipeButton.isRightSide == true) {
                    swipeButton.isRightSide = false
                    onSwiped()
                }
                true
            }
            else -> false
        }
    }
}

/**
 * Parses both scores with toInt, treats null as 0, and returns fresh strings with colours: the
 * leader gets dtWhite and the trailer gets gray_scale, while a tie makes both dtWhite. Example:
 * "3" and "1" give team1 white and team2 gray. A null score and "2" give "0":"2" with team2 white.
 */
private fun calculateTeamsScoreColor(teamsScore: TeamsScores?): TeamsScores {
    val t1Score = teamsScore?.team1Score?.toInt().orZero()
    val t2Score = teamsScore?.team2Score?.toInt().orZero()
    val teamsScores = TeamsScores(t1Score.toString(), t2Score.toString())
    return when {
        t1Score > t2Score -> {
            teamsScores.copy(
                team1Color = R.color.dtWhite,
                team2Color = R.color.gray_scale
            )
        }

        t1Score < t2Score -> {
            teamsScores.copy(
                team1Color = R.color.gray_scale,
                team2Color = R.color.dtWhite
            )
        }

        else -> {
            teamsScores.copy(
                team1Color = R.color.dtWhite,
                team2Color = R.color.dtWhite
            )
        }
    }
}

/**
 * Preview shows only a full-size background Surface inside SoftLabTheme.
 */
@Preview()
@Composable
fun MyBetItemPreview() {
    SoftLabTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        }
    }
}
