/*
 * Koin module binding LoadPromotionsDataUseCase to one shared LoadPromotionsDataUseCaseImpl.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData.LoadPromotionsDataUseCase
import com.fenlabex.bet20.architecture.features.promotions.domain.loadPromotionsData.LoadPromotionsDataUseCaseImpl

import org.koin.core.module.Module
import org.koin.dsl.module

internal val loadPromotionsDataUseCaseDefinition: Module = module {
    // Unlike the login configuration use case, this is a single, so all callers share one instance
    // and whatever it holds; each get() resolves one of three arguments.
    single<LoadPromotionsDataUseCase> { LoadPromotionsDataUseCaseImpl(get(), get(), get()) }
}
