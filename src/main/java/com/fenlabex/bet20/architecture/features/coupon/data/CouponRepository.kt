/*
 * Exposes coupon API calls as suspend functions, most of them wrapped by handleRequest into an
 * ApiResult. clearCoupons instead reduces the call to a Boolean, and generateShareLink returns the
 * api result directly without handleRequest.
 */
package com.fenlabex.bet20.architecture.features.coupon.data

import com.fenlabex.network.api.coupon.CouponApi
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.coupon.CouponDataModel
import com.fenlabex.network.model.response.coupon.CouponShareRequestData
import com.fenlabex.network.model.response.coupon.ReplaceBySharedCoupon
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest

class CouponRepository internal constructor(private val api : CouponApi) {

    suspend fun getCoupon() = handleRequest {
        api.getCoupon()
    }

    suspend fun replaceByShared(
        data: ReplaceBySharedCoupon
    ) = handleRequest {
        api.replaceByShared(data)
    }

    suspend fun deleteCoupon(eventId: Long, eventType : Int) = handleRequest {
        api.deleteCoupon(eventId, eventType)
    }

    suspend fun clearCoupons() : Boolean {
        return try {
            val response = api.clearCoupons()
            // Only status 200 counts as cleared; any other code, or any Exception thrown by the
            // call, gives false.
            return response.code == 200
        } catch (e : Exception) {
            false
        }
    }

    suspend fun addCoupon(data: CouponAddRequestData) : ApiResult<CouponDataModel> = handleRequest {
        api.addCoupon(data)
    }

    /**
     * Unlike the other calls this one is not wrapped, so the caller handles whatever the api call
     * returns or throws.
     */
    suspend fun generateShareLink(couponShare: CouponShareRequestData) = api.generateShareLink(couponShare)
}
