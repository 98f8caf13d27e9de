/*
 * Immutable row state for the bet slip. It holds static event texts, the coefficient pair with its
 * change status, the outcome status, a set of display flags and optional callbacks. Because these
 * are data classes, two rows are equal only when every field matches. The lambda fields compare by
 * identity, so newly created callbacks make otherwise identical rows unequal.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation.model

import com.fenlabex.bet20.R

/**
 * One outcome row of the bet slip, built by BetViewModel from a coupon bet.
 */
data class OutcomePresentationModel(
    val eventId: Long,
    val eventType: Int,
    val staticData: StaticData,
    val time: CharSequence?,
    val score: CharSequence,
    val odd: Odd,
    val outcomeStatus: OutcomeStatus,
    val isChecked: Boolean,
    val isPlayAnimation: Boolean,
    val isDisableView: Boolean,
    val isHadToAccept: Boolean,
    val isNeedTouchEffect: Boolean,
    val onAccept: (() -> Unit)?,
    val onDelete: (() -> Unit)?,
    val onClick: (() -> Unit)?,
) {
    data class StaticData(
        val sportId: Long,
        val teams: String,
        val outcomeName: String,
        val liveIsVisible: Boolean,
        val isOutright: Boolean,
        val hotIsVisible: Boolean,
        val scoreAndTeamsGroupVisibility: Boolean,
    )

    /**
     * newOdds and oldOdds are both nullable, so a row can carry a coefficient that is missing on
     * either side.
     */
    data class Odd(
        val newOdds: Float?,
        val oldOdds: Float?,
        val oddStatus: OddStatus,
        val isFitsComboBoost: Boolean,
    ) {
        /**
         * color is a colour resource; null leaves the text colour as it is.
         */
        enum class OddStatus(val color: Int?) {
            USUAL(R.color.dtWhite),
            NEW_MORE(R.color.green),
            OLD_MORE(R.color.salmon),
            /**
             * NEW_NULL is the only status without a colour.
             */
            NEW_NULL(null),
            NOT_THE_SAME(R.color.dtGrayFont),
        }
    }

    /**
     * Texts are string resources, statusTextColor a colour resource; statusText replaces the
     * coefficient when set.
     */
    enum class OutcomeStatus(
        val detailedStatusText: Int?,
        val statusText: Int?,
        val statusTextColor: Int?,
        val scoreVisibility: Boolean,
        val marketVisibility: Boolean,
        val binVisibility: Boolean,
    ) {
        /**
         * The two active states differ only in scoreVisibility; neither sets any text or colour.
         */
        ACTIVE_LIVE(null, null, null, true, true, true),
        ACTIVE_LINE(null, null, null, false, true, true),
        PAUSE(R.string.eventIsPaused, null, null, true, true, true),
        SUSPENDED_MARKET(R.string.marketIsSuspended, null, null, true, true, true),
        /**
         * DEACTIVATED_MARKET and CLOSED share the label and the salmon colour and differ only in
         * their detailed text.
         */
        DEACTIVATED_MARKET(R.string.marketIsDeactivated, R.string.eventClosedLabel, R.color.salmon, false, true, true),
        CLOSED(R.string.eventClosed, R.string.eventClosedLabel, R.color.salmon, false, true, true),
        CANCELED(R.string.eventCanceled, R.string.canceled, R.color.salmon, false, true, true),
        /**
         * Of the states that set a statusText, only COMPLETE keeps the score visible and uses the
         * grey colour.
         */
        COMPLETE(R.string.eventCompleted, R.string.finished, R.color.dtGrayFont, true, true, true),
    }
}
