/*
 * Validates registration fields into a map, adds credential checks where needed, and passes the
 * map to validateAndProceed. validateAndProceed receives a callback that reports the map through
 * onError. The Estonian personal code field is enabled only when the nationality switch is
 * selected.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCaseImpl

internal suspend fun RegistrationViewModel.validateRegistration(
    registrationPresentationModel: RegistrationPresentationModel,
    fromGooglePlay: Boolean,
    onError: (HashMap<String, String>) -> Unit
) {
    with(registrationPresentationModel) {
        // This is set before validateFields reads the fields, and nothing changes if the key is
        // absent.
        fields["estonianPersonalCode"]?.apply {
            enabled = nationalitySwitchSelected
        }

        val validationMap = validationsProvider.validateFields(fields, registrationPresentationModel.screenSteps)

        // A null configuration leaves registrationType null, so only screenSteps == 2 then
        // triggers the credential checks.
        val registrationType = getRegistrationConfigurationUseCase
            .execute(GetRegistrationConfigurationUseCaseImpl.RegConfigParams(authRegistrationTypeId, fromGooglePlay))
            ?.registrationType

        // Credentials are checked on the second step, or on any step for registration type 1
        if (screenSteps == 2 ||
            registrationType == 1
        ) {
            passwordValidation(validationMap, registrationPresentationModel)

            // Phone and email checks run only when the phone field is enabled, while the password
            // is always checked in this branch.
            if (phoneData.phoneFieldEnabled) {
                phoneValidation(validationMap, registrationPresentationModel)
                emailValidation(validationMap, registrationPresentationModel)
            }
        }

        validateAndProceed(validationMap, registrationPresentationModel) {
            onError.invoke(validationMap)
        }
    }
}
