/*
 * Models the result of reading the stored cold-start deep link: either nothing to do, or a coupon
 * replacement carrying its code.
 */
package com.fenlabex.bet20.architecture.features.deep_links

/**
 * What HomeActivity does with the deep link stored at cold start.
 */
sealed class DeepLinkAction {
    object Nothing : DeepLinkAction()

    /**
     * A shared coupon link: the current coupon is replaced by the shared one with [code].
     */
    data class ReplaceCoupon(val code: String) : DeepLinkAction()
}
