/*
 * Builds a UserInfoViewModel for Koin from ten dependencies resolved out of the given scope. These
 * include two user-info use cases, the login configuration manager, resource and preference
 * helpers, the country, contact, currency-code and user-id managers, and the currencies loader.
 * The ParametersHolder argument is part of Koin's definition signature but is not used.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.configuration.data.LoginConfigurationManager
import com.fenlabex.bet20.architecture.features.currencies.domain.LoadCurrenciesUseCase
import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase
import com.fenlabex.bet20.architecture.features.userInfo.presentation.UserInfoViewModel
import com.fenlabex.bet20.architecture.features.userInfo.utils.UserInfoPreferences
import com.fenlabex.userinfo.domain.user.domain.getInfo.domain.LoadUserInfoUseCase
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userCountryData.UserCountryDataManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserInfoViewModelDefinition : (Scope, ParametersHolder) -> UserInfoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoViewModel {
        // UserInfoUseCase and LoadUserInfoUseCase are separate bindings and both must be
        // registered. Whether this view model shares its UserCurrencyCodeManager and UserIdManager
        // instances with the com-points exchange screen depends on how those types are registered,
        // not on this code.
        return UserInfoViewModel(
            userInfoUseCase = scope.get<UserInfoUseCase>(),
            loginConfigurationManager = scope.get<LoginConfigurationManager>(),
            resourceProvider = scope.get<ResourceProvider>(),
            userInfoPreferences = scope.get<UserInfoPreferences>(),
            loadUserInfoUseCase = scope.get<LoadUserInfoUseCase>(),
            userCountryDataManager = scope.get<UserCountryDataManager>(),
            userContactDataManager = scope.get<UserContactDataManager>(),
            userCurrencyCodeManager = scope.get<UserCurrencyCodeManager>(),
            userIdManager = scope.get<UserIdManager>(),
            loadCurrenciesUseCase = scope.get<LoadCurrenciesUseCase>(),
        )
    }
}
