/*
 * Registers the user-info feature's dependencies in a Koin module: the user-info and country
 * loaders, the per-field user managers and their save and get use cases are bound as singles,
 * while the three remote repositories and the IP-data loader are bound as factories. Koin runs a
 * binding's lambda only when its type is first requested through get or inject. After that, a
 * single's instance is kept in the container for its whole life. A factory's lambda runs again on
 * every request.
 */
package com.fenlabex.userinfo.di

import com.fenlabex.userinfo.domain.common.data.CountriesRemoteRepository
import com.fenlabex.userinfo.domain.common.data.IpDataRemoteRepository
import com.fenlabex.userinfo.domain.common.data.UserInfoRemoteRepository
import com.fenlabex.userinfo.domain.counries.domain.LoadCountriesUseCase
import com.fenlabex.userinfo.domain.ipData.domain.LoadIpDataUseCase
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.GetUserBalanceWithBonusBalanceUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.SaveUserBalanceWithBonusBalanceUseCase
import com.fenlabex.userinfo.domain.user.domain.userBalanceWithBonusBalance.UserBalanceWithBonusBalanceManager
import com.fenlabex.userinfo.domain.user.domain.userBonusAmounts.UserBonusAmountsManager
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userCountryData.GetUserCountryDataUseCase
import com.fenlabex.userinfo.domain.user.domain.userCountryData.SaveUserCountryDataUseCase
import com.fenlabex.userinfo.domain.user.domain.userCountryData.UserCountryDataManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.GetUserCurrencyCodeUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.SaveUserCurrencyCodeUseCase
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.GetUserHasPasswordUseCase
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.SaveUserHasPasswordUseCase
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager
import com.fenlabex.userinfo.domain.user.domain.userId.GetUserIdUseCase
import com.fenlabex.userinfo.domain.user.domain.userId.SaveUserIdUseCase
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager

import org.koin.dsl.module

/**
 * Koin module for the user-info feature. Every binding is built by a
 * "...Definition(scope, params)" object, and the lambda passes its scope and parameters straight
 * through, so the bindings here keep only the lifetime choice.
 */
val userInfoModule = module {
    // Inside each lambda, this is the Koin Scope that resolves further dependencies and it is the
    // ParametersHolder from the caller. With single, the instance is built on the first request
    // and then cached, so parameters passed on later requests never reach the definition.
    single<LoadUserInfoUseCase> {
        LoadUserInfoUseCaseDefinition(this, it)
    }
    single<LoadCountriesUseCase> {
        LoadCountriesUseCaseDefinition(this, it)
    }
    single<UserDisableStatusCodeManager> {
        UserDisableStatusCodeManagerDefinition(this, it)
    }
    single<UserAvailableForWithdrawalAmountManager> {
        UserAvailableForWithdrawalAmountManagerDefinition(this, it)
    }
    single<UserBalanceAmountManager> {
        UserBalanceAmountManagerDefinition(this, it)
    }
    single<UserBonusAmountsManager> {
        UserBonusAmountsManagerDefinition(this, it)
    }
    single<UserComPointsDataManager> {
        UserComPointsDataManagerDefinition(this, it)
    }
    single<UserContactDataManager> {
        UserContactDataManagerDefinition(this, it)
    }
    // Five data kinds use a Save use case, a Get use case and a Manager: balance with bonus,
    // has-password, country data, currency code and user id. All fifteen are singles, so every
    // injector of one of these types shares one instance.
    single<SaveUserBalanceWithBonusBalanceUseCase> {
        SaveUserBalanceWithBonusBalanceUseCaseDefinition(this, it)
    }
    single<GetUserBalanceWithBonusBalanceUseCase> {
        GetUserBalanceWithBonusBalanceUseCaseDefinition(this, it)
    }
    single<UserBalanceWithBonusBalanceManager> {
        UserBalanceWithBonusBalanceManagerDefinition(this, it)
    }
    single<SaveUserHasPasswordUseCase> {
        SaveUserHasPasswordUseCaseDefinition(this, it)
    }
    single<GetUserHasPasswordUseCase> {
        GetUserHasPasswordUseCaseDefinition(this, it)
    }
    single<UserHasPasswordManager> {
        UserHasPasswordManagerDefinition(this, it)
    }
    single<SaveUserCountryDataUseCase> {
        SaveUserCountryDataUseCaseDefinition(this, it)
    }
    single<GetUserCountryDataUseCase> {
        GetUserCountryDataUseCaseDefinition(this, it)
    }
    single<UserCountryDataManager> {
        UserCountryDataManagerDefinition(this, it)
    }
    single<SaveUserCurrencyCodeUseCase> {
        SaveUserCurrencyCodeUseCaseDefinition(this, it)
    }
    single<GetUserCurrencyCodeUseCase> {
        GetUserCurrencyCodeUseCaseDefinition(this, it)
    }
    single<UserCurrencyCodeManager> {
        UserCurrencyCodeManagerDefinition(this, it)
    }
    single<SaveUserIdUseCase> {
        SaveUserIdUseCaseDefinition(this, it)
    }
    single<GetUserIdUseCase> {
        GetUserIdUseCaseDefinition(this, it)
    }
    // Declaration order here does not set creation order. Koin keys each binding by its type
    // argument and builds it lazily when asked.
    single<UserIdManager> {
        UserIdManagerDefinition(this, it)
    }
    // A factory hands out a new instance per request, so no repository instance is shared between
    // injectors. A single that resolves one keeps the instance it received when it was itself
    // built.
    factory<CountriesRemoteRepository> {
        CountriesRemoteRepositoryDefinition(this, it)
    }
    // The fully qualified name refers to the same imported UserInfoRemoteRepository type, so the
    // binding is keyed exactly like the others.
    factory<com.fenlabex.userinfo.domain.common.data.UserInfoRemoteRepository> {
        UserInfoRemoteRepositoryDefinition(this, it)
    }
    factory<IpDataRemoteRepository> {
        IpDataRemoteRepositoryDefinition(this, it)
    }
    // This is the only use case bound as a factory. Each request gets a fresh LoadIpDataUseCase,
    // built with the parameters of that request.
    factory<LoadIpDataUseCase> {
        LoadIpDataUseCaseDefinition(this, it)
    }
}
