/*
 * Each call returns a new nullable Boolean MutableLiveData that starts at false rather than unset.
 */
package com.fenlabex.bet20.architecture.features.home.presentation

import androidx.lifecycle.MutableLiveData

internal object IsLoginTypeLiveDataFactory : () -> MutableLiveData<Boolean?> {
    override fun invoke(): MutableLiveData<Boolean?> = MutableLiveData(false)
}
