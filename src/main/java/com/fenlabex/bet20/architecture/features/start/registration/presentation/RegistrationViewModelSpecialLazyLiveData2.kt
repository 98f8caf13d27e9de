/*
 * Provides a factory returning a fresh, value-less MutableLiveData of BetLimitRegistrationModel on
 * every call.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import androidx.lifecycle.MutableLiveData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitRegistrationModel

val RegistrationViewModelSpecialLazyLiveData2: () -> MutableLiveData<BetLimitRegistrationModel> = { MutableLiveData() }
