package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.managers.UserAlreadyLoggedInManager
import com.fenlabex.bet20.architecture.core.common.workers.WorkerService
import com.fenlabex.bet20.architecture.core.network.RetrofitProvider
import com.fenlabex.bet20.architecture.features.amplitude.AmplitudeUtils
import com.fenlabex.bet20.architecture.features.appsFlyer.data.AppsFlyerService
import com.fenlabex.bet20.architecture.features.configuration.domain.UserConfigurationMapper
import com.fenlabex.bet20.architecture.features.environmentControl.FeaturesStorage
import com.fenlabex.bet20.architecture.features.eventlist.data.EventListService
import com.fenlabex.bet20.architecture.features.live.data.LiveService
import com.fenlabex.bet20.architecture.features.my_bets.domain.map.MyBetUIMapper
import com.fenlabex.bet20.architecture.features.preMatch.data.PreMatchService
import com.fenlabex.bet20.architecture.features.start.passwordRecovery.data.PasswordRecoveryService
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashRepository
import com.fenlabex.bet20.architecture.features.start.splash.data.SplashService
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.domain.provider.AppsFlyerAppIdProvider
import com.fenlabex.network.domain.provider.AppsFlyerIdProvider
import com.fenlabex.network.domain.provider.DeviceIdProvider
import com.fenlabex.network.domain.provider.UserAgentProvider
import com.fenlabex.network.domain.provider.UserTokenManager

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module of data-layer bindings; it is private, so nothing outside this file can load it
 * directly.
 */
private val dataModule = module {
    single { MyBetUIMapper() }
    single { RetrofitProvider() }
    // Two qualified factories of the same type: a plain get<SplashService>() without
    // named("default") or named("main") finds no match, and each get builds a new instance.
    factory(named("default")) { SplashService() }
    factory(named("main")) { SplashService() }
    single { UserTokenManager() }
    single { UserAlreadyLoggedInManager() }
    single { DeviceIdProvider() }
    single { UserAgentProvider() }
    single { AppsFlyerIdProvider() }
    single { AppsFlyerAppIdProvider() }
    // Three separate singletons of one type, keyed by BaseUrlType; each qualifier yields its own
    // instance, so callers must pass the matching named() qualifier.
    single(named(BaseUrlType.Main)) { BaseUrlProvider() }
    single(named(BaseUrlType.Platform)) { BaseUrlProvider() }
    single(named(BaseUrlType.Socket)) { BaseUrlProvider() }
    single { EventListService() }
    single { PreMatchService() }
    single { LiveService() }
    single { AmplitudeUtils() }
    single { WorkerService() }
    single { PasswordRecoveryService() }
    single { FeaturesStorage() }
    // Factory rather than single: every injection point receives a fresh instance, so no state is
    // shared between them.
    factory { AppsFlyerService() }
    factory { UserConfigurationMapper() }
}

/**
 * SplashRepository is a factory, so each consumer gets its own repository instance.
 */
private val domainModule = module {
    factory { SplashRepository() }
}
