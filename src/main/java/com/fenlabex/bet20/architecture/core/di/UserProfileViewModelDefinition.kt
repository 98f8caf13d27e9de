/*
 * Builds a UserProfileViewModel for Koin by resolving twelve collaborators from the scope. They
 * cover user info, bonus, balance, withdrawable amount, contact, password and disable-status
 * managers, promo blockers, bet-limit configuration loading, user configuration, preferences and
 * dispatchers. It follows Koin's (Scope, ParametersHolder) definition shape and does not read the
 * parameters.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.bet_limits.domain.LoadBetLimitConfigurationsUseCase
import com.fenlabex.bet20.architecture.features.profile.presentation.UserProfileViewModel
import com.fenlabex.bet20.architecture.features.userInfo.domain.UserInfoUseCase
import com.fenlabex.core.dispatchers.AppDispatchers
import com.fenlabex.domain.promoBlockers.PromoBlockersManager
import com.fenlabex.domain.userConfiguration.UserConfigurationManager
import com.fenlabex.preferences.AppPrefs
import com.fenlabex.userinfo.domain.user.domain.disableStatusCode.UserDisableStatusCodeManager
import com.fenlabex.userinfo.domain.user.domain.userAvailableForWithdrawal.UserAvailableForWithdrawalAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBalanceAmount.UserBalanceAmountManager
import com.fenlabex.userinfo.domain.user.domain.userBonusAmounts.UserBonusAmountsManager
import com.fenlabex.userinfo.domain.user.domain.userContactData.UserContactDataManager
import com.fenlabex.userinfo.domain.user.domain.userHasPassword.UserHasPasswordManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileViewModelDefinition : (Scope, ParametersHolder) -> UserProfileViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserProfileViewModel {
        // The constructor parameter loadBetLimitsUseCase receives the
        // LoadBetLimitConfigurationsUseCase binding. UserInfoUseCase is the same type that
        // UserInfoViewModelDefinition resolves, so whether the two screens share one instance
        // depends on its registration.
        return UserProfileViewModel(
            userInfoUseCase = scope.get<UserInfoUseCase>(),
            userBonusAmountsManager = scope.get<UserBonusAmountsManager>(),
            userDisableStatusCodeManager = scope.get<UserDisableStatusCodeManager>(),
            userBalanceAmountManager = scope.get<UserBalanceAmountManager>(),
            userContactDataManager = scope.get<UserContactDataManager>(),
            userAvailableForWithdrawalAmountManager = scope.get<UserAvailableForWithdrawalAmountManager>(),
            promoBlockersManager = scope.get<PromoBlockersManager>(),
            loadBetLimitsUseCase = scope.get<LoadBetLimitConfigurationsUseCase>(),
            appPrefs = scope.get<AppPrefs>(),
            appDispatchers = scope.get<AppDispatchers>(),
            userHasPasswordManager = scope.get<UserHasPasswordManager>(),
            userConfigurationManager = scope.get<UserConfigurationManager>(),
        )
    }
}
