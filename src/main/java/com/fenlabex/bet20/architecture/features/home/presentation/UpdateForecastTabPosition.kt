/*
 * Chooses the coupon tab position for the forecast screen from a forecast load result. It writes
 * the position into a shared IntRef so the caller sees the change.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import com.fenlabex.bet20.architecture.features.couponView.presentation.CouponView
import com.fenlabex.bet20.architecture.features.forecast.presentation.models.ForecastPresentationModel
import com.fenlabex.core.domain.OperationStatus

import kotlin.jvm.internal.Ref

internal fun updateForecastTabPosition(
    status: OperationStatus<ForecastPresentationModel>,
    forecastTabPosition: Ref.IntRef
) {
    // Only a successful result without forecast history changes the position; any other result
    // keeps the previous value.
    if (status is OperationStatus.Success && status.data.forecastHistoryDomainModel == null) {
        forecastTabPosition.element =
            if (status.data.forecastActive?.forecastInfo == null)
                CouponView.ForecastScreenCouponState.FORECAST_COUPON_DEFAULT_POS.position
            else CouponView.ForecastScreenCouponState.FORECAST_WITH_BTN_COUPON_POS.position
    }
}
