/*
 * Flattens a MyBetViewState into MultiBetContract's MultiBetsData: one bet-level record plus one
 * MultiBetItemData per leg of the multi-bet overview. Missing optional parts fall back to -1 for
 * the event id, EVENT's id for the type, and empty strings or lists. Status is read once from
 * statusFlow.value, so the result is a snapshot that does not follow later changes.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.map

import com.fenlabex.bet20.architecture.features.coupon.domain.EventType
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetStatus
import com.fenlabex.bet20.architecture.features.my_bets.domain.model.MyBetViewState
import com.fenlabex.bet20.architecture.features.my_bets.presentation.MultiBetContract
import com.fenlabex.core.utils.formatAmount
import com.fenlabex.network.model.response.events.EventStatus

/**
 * sportIcons drops legs without an icon, while multiBets keeps every leg with an empty path, so
 * the two lists can differ in length.
 */
fun mapMyBetViewStateToMultiBetData(bet: MyBetViewState) =
    MultiBetContract.MultiBetsData(
        betId = bet.betId,
        eventId = bet.event?.id ?: -1,
        eventType = bet.event?.type ?: EventType.EVENT.id,
        dateText = bet.dateText,
        teamsText = bet.myBetType?.teamsText ?: "",
        sportIcons = bet.myBetsMultiBetOverview?.myBetsMultibetDomain?.mapNotNull { it.sportIcon }
            ?: listOf(),
        statuses = bet.myBetType?.statusesHolder ?: listOf(),
        betStatus = bet.statusFlow.value,
        isFreeBet = bet.isFreeBet,
        rfbReturnType = bet.riskFreeBet?.returnType,
        rfbReturnAmount = bet.riskFreeBet?.returnAmount,
        betText = if (
            bet.statusFlow.value == MyBetStatus.MY_BET_CASHOUTED &&
            bet.win == 0f &&
            bet.cashout.amount != null
        ) {
            // A cashed-out bet with a zero win shows the cash-out amount formatted in the bet's
            // currency, e.g. MY_BET_CASHOUTED, win 0f, amount 12.5.
            formatAmount(bet.cashout.amount, bet.currencyCode)
        } else {
            // Any other status, a nonzero win or a null cash-out amount keeps betText.
            bet.betText
        },
        possibleWinText = bet.myBetType?.possibleWinText ?: "",
        textCoefficient = bet.myBetType?.textCoefficient ?: "",
        cashOutAmount = bet.cashout.amount,
        currencyCode = bet.currencyCode,
        multiBets = bet.myBetsMultiBetOverview?.myBetsMultibetDomain?.map {
            // Hot needs isTop or isTopLive equal to 1 and a status other than ENDED, DEAD or
            // CLOSED; a null event fails the first check, giving false.
            MultiBetContract.MultiBetItemData(
                sportIconPath = it.sportIcon ?: "",
                hotIsVisible = (it.event?.isTop == 1 || it.event?.isTopLive == 1) &&
                        it.event.status !=
                        EventStatus.ENDED &&
                        it.event.status != EventStatus.DEAD &&
                        it.event.status != EventStatus.CLOSED,
                outrightId = it.outrightId,
                matchStatus = it.eventStatusText,
                betStatus = it.betStatus,
                eventOnline = it.event?.status == EventStatus.ONLINE,
                teamsScores = it.teamsScores,
                teamsText = it.teamsText ?: "",
                marketText = it.marketText ?: "",
                coefficientText = it.textCoefficient ?: "",
                vendorEventId = it.vendorEventId,
                event = it.event,
                relations = it.relations,
            )
        } ?: listOf()
    )
