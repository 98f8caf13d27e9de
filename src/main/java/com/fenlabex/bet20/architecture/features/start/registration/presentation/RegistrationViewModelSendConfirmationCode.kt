/*
 * Sends a registration verification code by email or phone, chosen by requestType, through
 * sendVerificationRequest wrapped in handleRequest. The request also carries a country code,
 * looked up from the allowed countries of the registration configuration, and the current app
 * language as locale. On success only the callback matching requestType is invoked with true. On
 * error each returned message is translated and emitted to errorMessageFlow.
 */
package com.fenlabex.bet20.architecture.features.start.registration.presentation

import com.fenlabex.bet20.architecture.core.common.utlis.ErrorMessageResourceType
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.GetRegistrationConfigurationUseCaseImpl
import com.fenlabex.network.model.error.ApiError
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import com.fenlabex.preferences.data.LoginType

@Suppress("NestedBlockDepth", "RedundantSuspendModifier")
internal suspend fun RegistrationViewModel.sendConfirmationCodeRequest(
    registrationPresentationModel: RegistrationPresentationModel,
    requestType: Int,
    fromGooglePlay: Boolean,
    onSuccessEmailSend: ((Boolean) -> Unit)?,
    onSuccessPhoneSend: ((Boolean) -> Unit)?
) {
    with(registrationPresentationModel) {
        val prefix = phoneData.prefix
        val phone = phoneData.phone

        // Only the field matching requestType is filled and the other stays null, so a type
        // matching neither sends both as null.
        val emailToSend = if (requestType == LoginType.TYPE_EMAIL.loginTypeId)
            emailData.email else null

        val regFields = getRegistrationConfigurationUseCase
            .execute(GetRegistrationConfigurationUseCaseImpl.RegConfigParams(authRegistrationTypeId, fromGooglePlay))
            ?.allowedCountries

        // This takes the first allowed country whose dialCode equals the prefix and lowercases its
        // alpha2, so alpha2 "GB" gives "gb". A missing configuration or no match gives an empty
        // string.
        val countryCode = regFields?.find {
            it?.dialCode == prefix
        }?.alpha2?.lowercase() ?: ""


        val currentAppLanguage = appLanguageManager.getCurrentAppLanguageSynchronously()

        // Prefix and number are joined after a plus sign, so prefix "44" and phone "123" give
        // "+44123".
        val phoneNumberToSend = if (requestType == LoginType.TYPE_PHONE.loginTypeId)
            "+$prefix$phone" else null

        val responseResult  = handleRequest(errorClass = ApiError::class) {
            sendVerificationRequest(
                requestType = requestType,
                fullPhone = phoneNumberToSend,
                email = emailToSend,
                countryCode = countryCode,
                locale = currentAppLanguage
            )
        }

        when (responseResult) {
            is ApiResult.Success -> {
                if (requestType == LoginType.TYPE_EMAIL.loginTypeId)
                    onSuccessEmailSend?.invoke(true)

                if (requestType == LoginType.TYPE_PHONE.loginTypeId)
                    onSuccessPhoneSend?.invoke(true)

            }
            is ApiResult.Error -> {
                // A null message list emits nothing and leaves both callbacks uncalled.
                responseResult.listMessages?.forEach { message ->
                    errorMessageFlow.tryEmit(ErrorMessageResourceType.Message(appTranslationsManager.translate(message)))
                }
            }
        }
    }
}
