/*
 * Acts as a factory function that returns a new MutableLiveData for CouponDomainModel on each
 * call.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.coupon.domain.CouponDomainModel

object CouponLiveDataInitializer : () -> MutableLiveData<CouponDomainModel> {

    /**
     * No initial value is given, so value stays null until one is set or posted.
     */
    override fun invoke(): MutableLiveData<CouponDomainModel> = MutableLiveData()
}
