/*
 * Replaces the view model's province list with registrationUseCase's result.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

internal suspend fun RegistrationViewModel.loadProvinces() {
  allProvinces = registrationUseCase.getProvinces()
}
