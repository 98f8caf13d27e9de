/*
 * Provides a factory that creates a new, empty Boolean MutableLiveData on each call.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import androidx.lifecycle.MutableLiveData

val RegistrationViewModelSpecialLazyLiveData1: () -> MutableLiveData<Boolean> = { MutableLiveData() }
