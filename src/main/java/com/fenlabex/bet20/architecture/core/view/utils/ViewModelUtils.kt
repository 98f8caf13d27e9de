/*
 * Delegates that create a MutableLiveData on first access, either empty or holding a given default
 * value.
 */
package com.fenlabex.bet20.architecture.core.view.utils

import androidx.lifecycle.MutableLiveData

inline fun <reified T> lazyLiveData() = lazy { MutableLiveData<T>() }

inline fun <reified T> lazyLiveData(defaultValue: T) = lazy { MutableLiveData(defaultValue) }
