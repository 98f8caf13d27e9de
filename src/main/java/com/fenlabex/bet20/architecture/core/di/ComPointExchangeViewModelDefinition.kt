/*
 * Builds a ComPointExchangeViewModel for Koin by resolving its exchange use case, translations
 * manager and the com-points, currency-code and user-id managers from the scope it receives. The
 * object has the (Scope, ParametersHolder) shape Koin uses for a definition, and the parameters
 * holder is not read.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.domain.ExchangeUseCase
import com.fenlabex.bet20.architecture.features.more.comPointsExchange.presentation.ComPointExchangeViewModel
import com.fenlabex.userinfo.domain.user.domain.userComPointsData.UserComPointsDataManager
import com.fenlabex.userinfo.domain.user.domain.userCurrencyCode.UserCurrencyCodeManager
import com.fenlabex.userinfo.domain.user.domain.userId.UserIdManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ComPointExchangeViewModelDefinition : (Scope, ParametersHolder) -> ComPointExchangeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComPointExchangeViewModel {
        // Every scope.get runs only when the view model is created, so a missing binding fails at
        // that moment rather than when the module loads.
        return ComPointExchangeViewModel(
            exchangeUseCase = scope.get<ExchangeUseCase>(),
            appTranslationsManager = scope.get<AppTranslationsManager>(),
            userComPointsDataManager = scope.get<UserComPointsDataManager>(),
            userCurrencyCodeManager = scope.get<UserCurrencyCodeManager>(),
            userIdManager = scope.get<UserIdManager>(),
        )
    }
}
