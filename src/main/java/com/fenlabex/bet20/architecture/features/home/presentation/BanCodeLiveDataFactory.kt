/*
 * Each call supplies a new MutableLiveData for nullable BanData that starts with no value set.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.userinfo.domain.user.domain.BanData

internal object BanCodeLiveDataFactory : () -> MutableLiveData<BanData?> {
    override fun invoke(): MutableLiveData<BanData?> = MutableLiveData()
}
