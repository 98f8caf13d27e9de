/*
 * Turns each registration configuration emitted by a flow into screen state on
 * RegistrationViewModel. IP data and bet limit periods are read from shared holders when emit
 * runs, so values stored there later are not seen by an emission already handled. Currencies come
 * from the view model itself. Results go out through postValue, so emit can run off the main
 * thread.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.core.domain.OperationStatus
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.network.model.response.bet_limits.BetLimitItem
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

private class ConfigurationCollector(
  private val viewModel: RegistrationViewModel,
  private val ipData: Ref.ObjectRef<RegistrationIpData?>,
  private val betLimitPeriods: Ref.ObjectRef<HashMap<String, List<BetLimitItem>>>
) : FlowCollector<InternalRegistrationConfiguration> {
  override suspend fun emit(value: InternalRegistrationConfiguration) {
    val configuration = value
    
    val modelWithLoadedData: RegistrationPresentationModel = viewModel.registrationUseCase.getModelWithLoadedData(
      viewModel.currencies,
      configuration,
      ipData.element,
      betLimitPeriods.element
    )
    
    // The default bet limit is posted before the field check, so it updates even when the
    // configuration is rejected.
    viewModel.currentBetLimitLiveData.postValue(modelWithLoadedData.defaultBetLimit)
    if (configuration.fieldsConfiguration.isNotEmpty()){
      viewModel.registrationStateLiveData.postValue(OperationStatus.Success(modelWithLoadedData))
    } else {
      // An empty field list is treated as a failure: a fixed message is sent,
      // registrationStateLiveData keeps its previous value, and the Boolean result of tryEmit is
      // ignored.
      viewModel.errorMessageFlow.tryEmit(ErrorMessageResourceType.Message("500"))
    }
    
  }
}
