/*
 * Reads the user configuration and copies its tax settings into the taxes reference. It then fills
 * the fast-stakes reference with the preset amounts for the user's currency.
 */
package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.network.model.response.configurations.ConfigTax
import kotlin.jvm.internal.Ref

internal suspend fun BetUseCase.loadFreeBetStakes(
    taxes: Ref.ObjectRef<ConfigTax>,
    fastStakes: Ref.ObjectRef<List<BetUseCase.Stakes>>,
) {
    // When there is no user configuration, the function returns and leaves both references
    // unchanged.
    val configModel = userConfigurationManager.getUserConfiguration() ?: return
    val taxModel = ConfigTax(
        enabled = configModel.isTaxEnabled,
        strategyType = configModel.strategyTypeTax,
        winTaxPercent = configModel.winTaxPercent,
        exciseTaxPercent = configModel.exciseTaxPercent,
        minOddWhenTaxApplied = configModel.minOddWhenTaxApplied,
    )
    taxes.element = taxModel

    // Fast stake amounts are keyed by currency code
    val fastNetworkStakesModel = configModel.fastAmounts
    // If the user's currency has no entry, the stakes become an empty list, not null.
    val stakes = fastNetworkStakesModel[userCurrencyCodeManager.getUserCurrencyCode()]
        ?.map { networkStake ->
            BetUseCase.Stakes.Stake(networkStake.toInt().toFloat())
        }.orEmpty()

    fastStakes.element = stakes
}
