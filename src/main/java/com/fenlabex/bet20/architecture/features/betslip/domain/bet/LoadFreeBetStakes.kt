package com.fenlabex.bet20.architecture.features.betslip.domain.bet

import com.fenlabex.network.model.response.configurations.ConfigTax
import kotlin.jvm.internal.Ref

/**
 * Results go into the passed refs instead of being returned, so the caller reads taxes and
 * fastStakes after this completes.
 */
private suspend fun BetUseCase.loadFreeBetStakes(
    taxes: Ref.ObjectRef<ConfigTax>,
    fastStakes: Ref.ObjectRef<List<BetUseCase.Stakes>>,
) {
    val configModel = userConfigurationManager.getUserConfiguration()
    val taxModel = ConfigTax(
        isTaxEnabled = configModel.isTaxEnabled,
        strategyTaxType = configModel.strategyTypeTax,
        taxTotalPercentage = configModel.winTaxPercent,
        taxIndividualPercentage = configModel.exciseTaxPercent,
        minOddWhenTaxApplied = configModel.minOddWhenTaxApplied,
    )
    taxes.element = taxModel

    // Fast stake amounts are keyed by currency code
    val fastNetworkStakesModel = configModel.fastAmounts
    // A currency with no entry in fastAmounts gives an empty list rather than null; each amount is
    // converted with toInt().
    val stakes = fastNetworkStakesModel[userCurrencyCodeManager.getUserCurrencyCode()]
        ?.map { networkStake ->
            BetUseCase.Stakes.Stake(networkStake.toInt())
        }.orEmpty()

    fastStakes.element = stakes
}
