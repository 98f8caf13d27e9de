/*
 * Creates a new MutableLiveData for RegistrationState with no initial value, so observers receive
 * nothing until a state is first set.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote.RegistrationState

private object RegistrationLiveDataFactory : () -> MutableLiveData<RegistrationState> {
  override operator fun invoke(): MutableLiveData<RegistrationState> {
    return MutableLiveData()
  }
}
