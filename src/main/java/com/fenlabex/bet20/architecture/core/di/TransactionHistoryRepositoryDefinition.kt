/*
 * Koin module that keeps one TransactionHistoryRepository, created lazily with constructor
 * dependencies that Koin looks up by type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.transactionHistory.data.TransactionHistoryRepository

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val transactionHistoryRepositoryDefinition = module {
    singleOf(::TransactionHistoryRepository)
}
