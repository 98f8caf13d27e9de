/*
 * Koin module exposing PromotionsRepository, backed by one shared PromotionsRepositoryImpl.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.promotions.data.PromotionsRepository
import com.fenlabex.bet20.architecture.features.promotions.data.PromotionsRepositoryImpl

import org.koin.core.module.Module
import org.koin.dsl.module

internal val promotionsRepositoryDefinition: Module = module {
    // get() fills the impl's sole constructor parameter; asking for PromotionsRepositoryImpl
    // directly would not resolve.
    single<PromotionsRepository> { PromotionsRepositoryImpl(get()) }
}
