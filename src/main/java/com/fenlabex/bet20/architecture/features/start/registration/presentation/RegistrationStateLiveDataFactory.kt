/*
 * Creates a new MutableLiveData for the registration model that starts at Loading and stays there
 * until a Success or other status is posted.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.core.domain.OperationStatus

private object RegistrationStateLiveDataFactory : () -> MutableLiveData<OperationStatus<RegistrationPresentationModel>> {
  override operator fun invoke(): MutableLiveData<OperationStatus<RegistrationPresentationModel>> {
    return MutableLiveData(OperationStatus.Loading)
  }
}
