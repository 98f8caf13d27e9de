/*
 * Supplies CouponRepository to Koin by wrapping the CouponApi resolved from the calling scope;
 * injection parameters are ignored.
 */
package com.fenlabex.bet20.architecture.core.di

import com.fenlabex.bet20.architecture.features.coupon.data.CouponRepository
import com.fenlabex.network.api.coupon.CouponApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CouponRepositoryDefinition : Function2<Scope, ParametersHolder, CouponRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CouponRepository(
            api = scope.get<CouponApi>(),
        )
}
