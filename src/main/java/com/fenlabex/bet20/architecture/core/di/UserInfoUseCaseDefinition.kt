/*
 * Koin module that keeps one UserInfoUseCase per container, built from constructor dependencies
 * resolved by type.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val userInfoUseCaseDefinition = module {
    singleOf(::UserInfoUseCase)
}
