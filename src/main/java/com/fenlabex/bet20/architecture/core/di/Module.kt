/*
 * Registers data-layer dependencies in a Koin module, mixing singletons created once per container
 * with factories that build a new instance on each request. Most bindings point to definition
 * values referenced by name; a few are inline lambdas. The three base URL providers share the
 * BaseUrlProvider type and differ only by qualifiers built from BaseUrlType, so resolving one
 * needs the matching qualifier.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.my_bets.domain.map.MyBetUIMapper
import com.fenlabex.bet20.architecture.core.network.AndroidAppsFlyerAppIdProvider
import com.fenlabex.bet20.architecture.core.network.MainUrlProvider
import com.fenlabex.bet20.architecture.core.network.PlatformUrlProvider
import com.fenlabex.bet20.architecture.core.network.SocketUrlProvider
import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.core.domain.provider.BaseUrlProvider
import com.fenlabex.network.domain.provider.AppsFlyerAppIdProvider

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module of data-layer bindings.
 */
internal val dataModule = module {
    single { MyBetUIMapper() }
    single(definition = RetrofitProviderDefinition)
    // The string qualifiers "default" and "main" must match exactly wherever these are injected,
    // and each request yields a fresh instance.
    factory(named("default"), definition = SplashServiceDefinition)
    factory(named("main"), definition = RetrofitMainUrlDefinition)
    single(definition = UserTokenManagerDefinition)
    single(definition = UserAlreadyLoggedInManagerDefinition)
    single(definition = DeviceIdProviderDefinition)
    single(definition = UserAgentProviderDefinition)
    single(definition = AppsFlyerIdProviderDefinition)
    // Bound to the interface type, so consumers resolve AppsFlyerAppIdProvider rather than the
    // Android class.
    single<AppsFlyerAppIdProvider> { AndroidAppsFlyerAppIdProvider() }
    single<BaseUrlProvider>(named(BaseUrlType.Main)) { MainUrlProvider() }
    single<BaseUrlProvider>(named(BaseUrlType.Platform)) { PlatformUrlProvider() }
    single<BaseUrlProvider>(named(BaseUrlType.Socket)) { SocketUrlProvider() }
    single(definition = EventListServiceDefinition)
    single(definition = PreMatchServiceDefinition)
    single(definition = LiveServiceDefinition)
    single(definition = AmplitudeUtilsDefinition)
    single(definition = WorkerServiceDefinition)
    single(definition = PasswordRecoveryServiceDefinition)
    single(definition = FeaturesStorageDefinition)
    // As a factory, each injection gets its own instance.
    factory(definition = AppsFlyerServiceDefinition)
    factory(definition = UserConfigurationMapperDefinition)
}
