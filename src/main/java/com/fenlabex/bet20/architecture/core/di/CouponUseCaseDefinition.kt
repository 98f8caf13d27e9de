/*
 * Assembles CouponUseCase from seven collaborators resolved from the calling Koin scope, covering
 * markets, language and translations, resources, combo boost odds, the coupon repository and the
 * socket data store.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.core.socket.SocketDataStore
import com.fenlabex.bet20.architecture.features.comboboost.ComboBoostOddManager
import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponUseCase
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.market.domain.MarketUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponUseCaseDefinition : Function2<Scope, ParametersHolder, CouponUseCase> {
    /**
     * Every argument comes from scope.get, so all seven types must be registered where this scope
     * can reach them; one missing definition makes resolution throw before the constructor runs,
     * and parameters passed at injection are never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CouponUseCase(
            marketUseCase = scope.get<MarketUseCase>(),
            appLanguageManager = scope.get<AppLanguageManager>(),
            appTranslationsManager = scope.get<AppTranslationsManager>(),
            resourceProvider = scope.get<ResourceProvider>(),
            comboBoostManager = scope.get<ComboBoostOddManager>(),
            couponRepository = scope.get<CouponRepository>(),
            socketDataStore = scope.get<SocketDataStore>(),
        )
}
