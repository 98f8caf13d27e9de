package com.fenlabex.bet20.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits block(a, b) with the latest value of each source whenever either of them changes; a
 * source that has not emitted yet gives null.
 */
fun <T, K, R> combineWith(
    liveData1: LiveData<T>,
    liveData2: LiveData<K>,
    block: (T?, K?) -> R,
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(liveData1) { result.value = block(liveData1.value, liveData2.value) }
    result.addSource(liveData2) { result.value = block(liveData1.value, liveData2.value) }
    return result
}
