/*
 * Use case contract: takes no input and returns a list of Currency.
 */
package com.fenlabex.bet20.architecture.features.currencies.domain

import com.fenlabex.core.domain.UseCase
import com.fenlabex.network.model.response.common.Currency

interface LoadCurrenciesUseCase : UseCase<Unit, List<Currency>>
