/*
 * Holds a shared coupon's code, link and shared coupon id, all non-null strings.
 */
package com.fenlabex.network.model.response.coupon

data class CouponShareLink(val code: String, val link: String, val sharedCouponId: String)
