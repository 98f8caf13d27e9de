/*
 * Koin module that provides one shared UserInfoPreferences instance, with its constructor
 * arguments resolved by Koin.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.userInfo.utils.UserInfoPreferences

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val userInfoPreferencesDefinition = module {
    singleOf(::UserInfoPreferences)
}
