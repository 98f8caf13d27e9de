/*
 * Builds the transaction history use case from its repository and the app language manager; the
 * use case class is constructed directly instead of through an interface and Impl pair like most
 * definitions here.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.transactionHistory.data.TransactionHistoryRepository
import com.fenlabex.bet20.architecture.features.transactionHistory.domain.TransactionHistoryUseCase
import org.koin.core.definition.Definition

val TransactionHistoryUseCaseDefinition: Definition<TransactionHistoryUseCase> = {
    TransactionHistoryUseCase(
        get<TransactionHistoryRepository>(),
        get<AppLanguageManager>()
    )
}
