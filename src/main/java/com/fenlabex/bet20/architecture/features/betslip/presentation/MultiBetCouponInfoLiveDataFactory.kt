/*
 * Each call yields a separate MultiBetInfo holder; until a value is set or posted, its value
 * property reads as null.
 */
package com.fenlabex.bet20.architecture.features.betslip.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.betslip.presentation.BetViewModel.MultiBetInfo

/**
 * Lazy factory for the multi bet info holder, which starts unset until first post.
 */
object MultiBetCouponInfoLiveDataFactory : Function0<MutableLiveData<MultiBetInfo>> {

    override fun invoke(): MutableLiveData<MultiBetInfo> {
        return MutableLiveData()
    }
}
