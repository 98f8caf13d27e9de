/*
 * Sends a verification request through registrationUseCase and returns its result, with the
 * arguments packed into ConfirmationVerificationData in the order given.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.core.data.models.ApplicationLanguageData
import com.fenlabex.network.model.request.registration.ConfirmationVerificationData

suspend fun RegistrationViewModel.sendVerificationRequest(
  requestType: Int,
  fullPhone: String?,
  email: String?,
  countryCode: String,
  locale: ApplicationLanguageData
) = registrationUseCase.sendVerificationData(
  ConfirmationVerificationData(
    requestType,
    fullPhone,
    email,
    countryCode,
    locale.localeData.fullLocale ?: "en_GB"
  )
)
