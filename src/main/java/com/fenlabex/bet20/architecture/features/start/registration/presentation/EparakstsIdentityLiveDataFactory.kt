/*
 * Creates a new MutableLiveData for identity responses that starts at Loading, so observers see
 * Loading before any result arrives.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import androidx.lifecycle.MutableLiveData

import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.network.model.response.eparaksts.EparakstsIdentityResponse

private object EparakstsIdentityLiveDataFactory : () -> MutableLiveData<OperationStatus<EparakstsIdentityResponse>> {
  override operator fun invoke(): MutableLiveData<OperationStatus<EparakstsIdentityResponse>> {
    return MutableLiveData(OperationStatus.Loading)
  }
}
