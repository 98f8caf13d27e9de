package com.fenlabex.network.di

import com.fenlabex.core.domain.model.BaseUrlType
import com.fenlabex.network.api.coupon.CouponApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Resolves the Platform-qualified dependency and passes it to createCouponApi.
 */
private val CouponApiDefinition: Scope.(ParametersHolder) -> CouponApi = {
    createCouponApi(get(named(BaseUrlType.Platform)))
}
