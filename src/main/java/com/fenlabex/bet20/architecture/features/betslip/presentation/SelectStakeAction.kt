/*
 * Applies a stake choice to BetViewModel when invoked. A bonus stake recalculates the bet, hides
 * itself from the posted stake list and supplies its free bet id. Any other stake clears
 * bonusStake and reposts the full list. Both paths then store the free bet id, reload the coupon,
 * set isFreeBet and publish the selection.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes
import com.fenlabex.bet20.architecture.features.betslip.domain.bet.BetUseCase.Stakes.BonusStake
import com.fenlabex.bet20.architecture.features.betslip.presentation.utils.calculateBet

/**
 * userCurrencyCode and userBalanceWithBonusBalance are passed straight into calculateBet, so only
 * the bonus path uses them.
 */
class SelectStakeAction(
    private val viewModel: BetViewModel,
    private val stakeToMap: Stakes,
    private val userCurrencyCode: String,
    private val userBalanceWithBonusBalance: Float,
) : Function0<Unit> {

    override fun invoke() {
        viewModel.run {
            var freeBetId: Long? = null

            if (stakeToMap is BonusStake) {
                bonusStake = stakeToMap

                // The bet is recalculated against the chosen bonus stake with a fixed factor of
                // 1.0.
                checkingStakeLiveData.postValue(
                    calculateBet(
                        selectedOutcomeLiveData.value?.outcomePresentationModel,
                        outcomeListLiveData.value,
                        null,
                        isMultiBet(),
                        1.0f,
                        stakeToMap,
                        betUseCase.configTaxes.value,
                        userCurrencyCode,
                        userBalanceWithBonusBalance,
                    )
                )
                // A null stake list posts nothing, leaving the observers with the last list.
                if (this.stakes != null) {
                    stakesLiveData.postValue(
                        this.stakes!!.filter {
                            // Hides the chosen bonus stake from the list; stakes with a null free
                            // bet id are always kept.
                            !(it.freeBetId != null && it.freeBetId == stakeToMap.freeBetId)
                        }
                    )
                }
                // Only a bonus stake sets a free bet id; every other stake leaves it null.
                freeBetId = stakeToMap.freeBetId
            } else {
                bonusStake = null

                if (this.stakes != null) {
                    // The unfiltered list is reposted, so a bonus stake hidden by an earlier bonus
                    // choice shows up again.
                    stakesLiveData.postValue(this.stakes!!)
                }
            }
            // Written on both branches, so choosing a non-bonus stake clears the previous free bet
            // id.
            this.freebetId = freeBetId

            // Reloads the coupon after bonusStake and freebetId change, so it sees the new
            // selection.
            loadCoupon(couponUseCase.couponFlow.value)

            // isFreeBet is written after loadCoupon, so loadCoupon still sees the value from
            // before this selection.
            isFreeBet = stakeToMap is BonusStake
            // postValue delivers on the main thread later, so observers of the selection run after
            // every write above.
            selectStakeLiveData.postValue(stakeToMap)
        }
    }
}
