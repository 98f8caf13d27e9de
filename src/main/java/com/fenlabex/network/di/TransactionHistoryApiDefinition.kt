/*
 * Koin definition that looks up the Retrofit qualified by the Platform base URL type and derives
 * the transaction history API from that shared instance on each resolution.
 */
package com.fenlabex.network.di

import retrofit2.Retrofit
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.transactionHistory.TransactionHistoryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal val TransactionHistoryApiDefinition: Scope.(ParametersHolder) -> TransactionHistoryApi = {
    get<Retrofit>(named(BaseUrlType.Platform)).createTransactionHistoryApi()
}
