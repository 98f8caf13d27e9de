/*
 * Koin module that keeps one AppsFlyerLoadUseCase per container, with its constructor arguments
 * resolved by type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerLoadUseCase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val appsFlyerLoadUseCaseDefinition = module {
    singleOf(::AppsFlyerLoadUseCase)
}
