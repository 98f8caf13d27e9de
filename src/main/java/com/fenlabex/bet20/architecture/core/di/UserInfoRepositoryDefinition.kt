/*
 * Koin module binding UserInfoRepository to UserInfoRepositoryImpl.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepository
import com.fenlabex.bet20.architecture.features.userInfo.data.UserInfoRepositoryImpl

import org.koin.dsl.module

internal val userInfoRepositoryDefinition = module {
    // Because this is a factory, every injection gets a fresh instance, and get() supplies its
    // single constructor argument.
    factory<UserInfoRepository> { UserInfoRepositoryImpl(get()) }
}
