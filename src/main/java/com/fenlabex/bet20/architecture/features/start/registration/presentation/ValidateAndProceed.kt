/*
 * Picks the next registration step after validation. With no errors it either calls
 * preRegistration or moves the screen to step 2. Otherwise it hands the errors to onError.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.core.domain.OperationStatus

internal fun RegistrationViewModel.validateAndProceed(
  errorList: HashMap<String, String>,
  registrationPresentationModel: RegistrationPresentationModel,
  onError: (HashMap<String, String>) -> Unit
) {
  // Any entry in errorList blocks progress.
  if (errorList.isEmpty()) {
    when {
      // Step 2, or registration type 1 on any step, runs preRegistration. For example, screenSteps
      // 1 with type 0 falls through to post a copy with screenSteps 2.
      registrationPresentationModel.screenSteps == 2 -> {
        preRegistration()
      }
      registrationPresentationModel.registrationConfiguration.registrationType == 1 -> {
        preRegistration()
      }
      else -> {
        // Move on to the second registration step
        registrationStateLiveData.postValue(OperationStatus.Success(registrationPresentationModel.copy(screenSteps = 2)))
      }
    }
    
  } else {
    onError.invoke(errorList)
  }
}
