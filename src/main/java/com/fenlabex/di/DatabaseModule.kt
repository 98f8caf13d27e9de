/*
 * Registers with Koin the app's local data objects: a database provider, local repositories, get,
 * save and delete use cases, managers and one mapper. Each get() is resolved by the type of the
 * constructor parameter it fills, at the moment an instance is first requested rather than when
 * the module loads. So the order of these lines does not matter, but each requested type must
 * match exactly one definition.
 */
package com.fenlabex.di

import android.content.Context
import com.fenlabex.data.StoriesLocalRepository
import com.fenlabex.data.UserConfigurationLocalRepository
import com.fenlabex.data.UserConfigurationLocalRepositoryImpl
import com.fenlabex.data.UserPromoBlockersLocalRepository
import com.fenlabex.data.UserRegistrationIpDataLocalRepository
import com.fenlabex.database.AppDataBaseProvider
import com.fenlabex.database.AppDataBaseProviderImpl
import com.fenlabex.domain.promoBlockers.GetPromoBlockersUseCase
import com.fenlabex.domain.promoBlockers.GetPromoBlockersUseCaseImpl
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.domain.promoBlockers.PromoBlockersManagerImpl
import com.fenlabex.domain.promoBlockers.SavePromoBlockersUseCase
import com.fenlabex.domain.promoBlockers.SavePromoBlockersUseCaseImpl
import com.fenlabex.domain.registrationIpData.GetRegistrationIpDataUseCase
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManager
import com.fenlabex.domain.registrationIpData.RegistrationIpDataManagerImpl
import com.fenlabex.domain.registrationIpData.SaveRegistrationIpDataUseCase
import com.fenlabex.domain.registrationIpData.SaveRegistrationIpDataUseCaseImpl
import com.fenlabex.domain.stories.GetStoriesUseCase
import com.fenlabex.domain.stories.SaveStoriesUseCase
import com.fenlabex.domain.stories.StoriesManager
import com.fenlabex.domain.stories.StoriesManagerImpl
import com.fenlabex.domain.userConfiguration.DeleteUserConfigurationUseCase
import com.fenlabex.domain.userConfiguration.DeleteUserConfigurationUseCaseImpl
import com.fenlabex.domain.userConfiguration.GetUserConfigurationUseCase
import com.fenlabex.domain.userConfiguration.GetUserConfigurationUseCaseImpl
import com.fenlabex.domain.userConfiguration.SaveUserConfigurationUseCase
import com.fenlabex.domain.userConfiguration.SaveUserConfigurationUseCaseImpl
import com.fenlabex.domain.userConfiguration.UserConfigurationFromEntityMapper
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.domain.userConfiguration.UserConfigurationManagerImpl
import org.koin.dsl.module

/**
 * Every single entry yields one shared instance per Koin container. It is built lazily on first
 * lookup and then reused.
 */
val databaseModule = module {
    // get<Context>() succeeds only if a Context definition has been registered with the same Koin
    // application before this provider is first requested.
    single<AppDataBaseProvider> { AppDataBaseProviderImpl(get<Context>()) }
    single { UserPromoBlockersLocalRepository(get()) }
    single { UserRegistrationIpDataLocalRepository(get()) }
    single { StoriesLocalRepository(get()) }
    // The type argument binds the Impl under its interface only, so a lookup asking for
    // GetPromoBlockersUseCaseImpl itself would find no definition.
    single<GetPromoBlockersUseCase> { GetPromoBlockersUseCaseImpl(get()) }
    single<SavePromoBlockersUseCase> { SavePromoBlockersUseCaseImpl(get()) }
    // With no type argument, this use case is registered and looked up under its own class.
    single { GetRegistrationIpDataUseCase(get()) }
    single<SaveRegistrationIpDataUseCase> { SaveRegistrationIpDataUseCaseImpl(get()) }
    single { SaveStoriesUseCase(get()) }
    single { GetStoriesUseCase(get()) }
    single<PromoBlockersManager> { PromoBlockersManagerImpl(get(), get()) }
    single<RegistrationIpDataManager> { RegistrationIpDataManagerImpl(get(), get()) }
    single<StoriesManager> { StoriesManagerImpl(get(), get()) }
    single<UserConfigurationLocalRepository> { UserConfigurationLocalRepositoryImpl(get()) }
    single<GetUserConfigurationUseCase> { GetUserConfigurationUseCaseImpl(get(), get()) }
    single<SaveUserConfigurationUseCase> { SaveUserConfigurationUseCaseImpl(get()) }
    // Each of the three get() calls is resolved separately from its parameter's type.
    single<UserConfigurationManager> { UserConfigurationManagerImpl(get(), get(), get()) }
    single<DeleteUserConfigurationUseCase> { DeleteUserConfigurationUseCaseImpl(get()) }
    // As a factory, every lookup builds a new mapper instead of sharing one.
    factory { UserConfigurationFromEntityMapper() }
}
