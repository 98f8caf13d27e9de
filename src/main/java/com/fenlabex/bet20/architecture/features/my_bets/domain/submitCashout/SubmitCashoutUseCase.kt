/*
 * Declares the cashout use case, which takes CashoutData and produces a CashoutResult.
 */
package com.fenlabex.bet20.architecture.features.my_bets.domain.submitCashout

import com.fenlabex.bet20.architecture.features.my_bets.data.models.CashoutResult
import com.fenlabex.core.domain.UseCase

interface SubmitCashoutUseCase : UseCase<CashoutData, CashoutResult>
