/*
 * Declares the Retrofit calls that read, add to, remove from, clear and share the coupon. The get,
 * add and delete calls return a CouponDataModel, so callers can take the new coupon state straight
 * from the reply. The clear and replace calls type their data as Any.
 */
package com.fenlabex.network.api.coupon

import com.fenlabex.network.Api
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.coupon.ComboBoost
import com.fenlabex.network.model.response.coupon.CouponAddRequestData
import com.fenlabex.network.model.response.coupon.CouponDataModel
import com.fenlabex.network.model.response.coupon.CouponShareLink
import com.fenlabex.network.model.response.coupon.CouponShareRequestData
import com.fenlabex.network.model.response.coupon.ReplaceBySharedCoupon
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal interface CouponApi : Api {

    // Get
    @GET("v4/coupon/get")
    suspend fun getCoupon(): BaseApiResponse<CouponDataModel>

    /**
     * Reads combo-boost status separately from the coupon itself, so callers make a second request
     * to get it.
     */
    @GET("v2/coupon/combo-boost/status")
    suspend fun getComboBoostStatus(): BaseApiResponse<ComboBoost>

    // Add
    @Headers("X-Requested-With:XMLHttpRequest")
    @POST("v2/coupon/add")
    suspend fun addCoupon(
        @Body ids: CouponAddRequestData,
    ): BaseApiResponse<CouponDataModel>

    // Delete
    @GET("v3/coupon/del")
    suspend fun deleteCoupon(
        @Query("eventId") eventId: Long,
        @Query("eventType") eventType: Int,
    ): BaseApiResponse<CouponDataModel>

    /**
     * Like the delete call above, this change is sent as a GET with no body.
     */
    @GET("coupon/clear")
    suspend fun clearCoupons(): BaseApiResponse<Any>

    /**
     * Sends a ReplaceBySharedCoupon body, and the reply data is typed as Any, so a caller that
     * needs a payload must cast it.
     */
    @POST("coupon/replace-by-shared")
    suspend fun replaceByShared(
        @Body data: ReplaceBySharedCoupon,
    ): BaseApiResponse<Any>

    @POST("coupon/generate-share-link")
    suspend fun generateShareLink(
        @Body couponShare: CouponShareRequestData,
    ): BaseApiResponse<CouponShareLink>
}
