package com.fenlabex.bet20.architecture.features.start.registration.domain.domainRemote

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.appsFlyer.domain.AppsFlyerPropertiesUseCase
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.language.domain.AppLanguageManager
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.start.registration.data.RegistrationRepository
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitRegistrationModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitType
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.bet20.architecture.features.start.registration.domain.mapToPresentation
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.RegistrationPreferences
import com.fenlabex.bet20.architecture.features.start.registration.domain.domainLocal.UpdateRegistrationFieldsForCountryUseCase
import com.fenlabex.bet20.architecture.features.start.registration.utils.SignatureUtil
import com.fenlabex.core.extensions.orZero
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.network.domain.provider.AppsFlyerGaidManager
import com.fenlabex.network.model.request.eparaksts.EparakstsAuthRequest
import com.fenlabex.network.model.request.registration.BalanceBetLimit
import com.fenlabex.network.model.request.registration.ConfirmationVerificationData
import com.fenlabex.network.model.request.registration.DepositBetLimit
import com.fenlabex.network.model.request.registration.LossBetLimit
import com.fenlabex.network.model.request.registration.RegistrationRequestBody
import com.fenlabex.network.model.request.registration.RequestLimit
import com.fenlabex.network.model.request.registration.SessionBetLimit
import com.fenlabex.network.model.request.registration.SingleBetBetLimit
import com.fenlabex.network.model.request.registration.WagerPerPeriodBetLimit
import com.fenlabex.network.model.request.smartId.GetSmartIdDataRequestBody
import com.fenlabex.network.model.response.BaseApiResponse
import com.fenlabex.network.model.response.bet_limits.BetLimitItem
import com.fenlabex.network.model.response.common.Currency
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration
import com.fenlabex.network.model.response.registration.Province
import com.fenlabex.network.retrofit.ApiResult
import com.fenlabex.network.utils.handleRequest
import com.fenlabex.preferences.data.LoginType

class RegistrationUseCase(
    private val repository: RegistrationRepository,
    private val registrationPreferences: RegistrationPreferences,
    private val resourceProvider: ResourceProvider,
    private val appLanguageManager: AppLanguageManager,
    private val appTranslationsManager: AppTranslationsManager,
    private val appsFlyerPropertiesUseCase: AppsFlyerPropertiesUseCase,
    private val appsFlyerGaidManager: AppsFlyerGaidManager,
    private val updateRegistrationFieldsForCountryUseCase: UpdateRegistrationFieldsForCountryUseCase
) {
    suspend fun sendVerificationData(
        sendVerificationData: ConfirmationVerificationData
    ): BaseApiResponse<Any?> {
        val xTimeStamp = SignatureUtil.getXTimestamp()
        val signature = SignatureUtil.getXSignature(xTimeStamp)
        return repository.sendVerificationCode(signature, xTimeStamp, sendVerificationData)
    }

    /**
     * Any request failure yields an empty province list, so callers cannot tell an error apart
     * from a country that has no provinces.
     */
    suspend fun getProvinces(): List<Province> = when (val result = handleRequest { repository.getProvinces() }) {
        is ApiResult.Error -> emptyList()
        is ApiResult.Success -> result.value.items
    }

    suspend fun registerAndReceiveToken(
        body: RegistrationRequestBody,
        registrationPresentationModel: RegistrationPresentationModel?,
    ): RegistrationState {
        // The timestamp and signature are generated together for each call, so the signature
        // always matches the timestamp sent with it.
        val xTimeStamp = SignatureUtil.getXTimestamp()
        val signature = SignatureUtil.getXSignature(xTimeStamp)
        val domain = EnvironmentControl.mainUrl
        return when (val result = repository.register(body, signature, xTimeStamp, domain)) {
            is ApiResult.Success -> RegistrationState.Success(result.value)
            is ApiResult.Error -> when (result.type) {
                // REQUEST errors carry per-field messages. A missing map is treated as empty, so
                // the result is a FieldsError with no fields rather than a crash.
                ApiResult.Error.Type.REQUEST -> RegistrationState.FieldsError(
                    organizeErrors(
                        result.hashMap ?: HashMap(), registrationPresentationModel
                    )
                )
                // FORBIDDEN carries a server message key that is translated for display. All other
                // error types fall back to a fixed local string.
                ApiResult.Error.Type.FORBIDDEN -> RegistrationState.BaseError(appTranslationsManager.translate(result.message))
                else -> RegistrationState.BaseError(resourceProvider.getString(R.string.wrongData1))
            }
        }
    }

    fun getModelWithLoadedData(
        currencies: List<Currency>,
        configuration: InternalRegistrationConfiguration,
        ipData: RegistrationIpData?,
        betLimitPeriods: HashMap<String, List<BetLimitItem>>?
    ): RegistrationPresentationModel {
        val model = currencies.mapToPresentation(
            configuration,
            ipData = ipData,
            resourceProvider = resourceProvider,
            currentLocale = appLanguageManager.getCurrentAppLanguageSynchronously().url,
            appTranslationsManager = appTranslationsManager,
            betLimitPeriods = betLimitPeriods
        )
        // The country-specific update runs on the freshly mapped fields before saved data is
        // restored. As a result, restored values land on the field set already filtered for the IP
        // country, and requiredAge 18 is only the default passed in.
        val data = updateRegistrationFieldsForCountryUseCase.updateRegistrationFieldsForCountry(
            countryCode = ipData?.countryCode,
            fieldsConfiguration = configuration.fieldsConfiguration,
            fields = model.fields,
            allowedCountries = configuration.allowedCountries,
            previousRequiredAge = 18
        )
        model.requiredAge = data.requiredAge
        model.fields = data.fields
        model.passwordData.passwordEnabled = data.passwordSectionEnabled
        model.emailData.isEmailEnabled = data.emailFieldEnabled
        model.emailData.isEmailCodeEnabled = data.emailCodeFieldEnabled
        model.bonusesEnabled = data.bonusesEnabled
        model.promotionsEnabled = data.promotionsEnabled
        model.phoneData.phoneFieldEnabled = data.phoneFieldEnabled
        model.phoneData.smsFieldEnabled = data.smsFieldEnabled
        model.nationalitySwitchEnabled = data.nationalitySwitchEnabled


        // Restore must come after the country update; in the reverse order the update would
        // overwrite the user's saved entries.
        val restored = registrationPreferences.fillWithSavedData(model.fields)
        model.fields = restored.fields
        model.selectedBonus = restored.selectedBonus
        model.promotionSwitchSelected = restored.promotionSwitchSelected
        model.phoneData.phone = restored.phone
        model.phoneData.codeStringRes = resourceProvider.getString(R.string.code)
        model.emailData.email = restored.email
        // This re-applies the current prefix so the flag path matches it. The prefix is passed in
        // unchanged, so only svgPath can differ afterwards.
        model.phoneData = updatePhonePrefix(
            configuration = configuration,
            prefix = model.phoneData.prefix,
            phoneData = model.phoneData
        )
        model.gpsAdId = appsFlyerGaidManager.getGaid()

        return model
    }

    fun updatePhonePrefix(
        configuration: InternalRegistrationConfiguration?,
        prefix: String?,
        phoneData: PhoneData
    ): PhoneData {
        // A prefix that matches no allowed dial code, or a null prefix, leaves svgPath as it was
        // while still storing the prefix.
        val country = configuration?.allowedCountries?.firstOrNull { it?.dialCode == prefix }
        val a2 = country?.alpha2?.lowercase()
        if (!a2.isNullOrEmpty()) {
            // A country with a valid alpha2 but no square flag clears svgPath to "" instead of
            // keeping the old flag.
            val flag = country?.flagUrl?.square ?: ""
            phoneData.svgPath = flag
        }
        phoneData.prefix = prefix
        return phoneData
    }

    fun generateRequestBody(
        model: RegistrationPresentationModel?,
        eparakstsAuthRequest: EparakstsAuthRequest? = null,
        smartIdData: GetSmartIdDataRequestBody? = null,
        registrationTypeId: Int? = null,
        currentBetLimit: BetLimitRegistrationModel?,
    ): RegistrationRequestBody {
        return RegistrationRequestBody(
            currency = model?.fields?.get("currency")?.let { if (it.enabled) it.text else null },
            city = model?.fields?.get("city")?.let { if (it.enabled) it.text else null },
            street = model?.fields?.get("street")?.let { if (it.enabled) it.text else null },
            countryCode = model?.countryCode?.lowercase(),
            dob = model?.fields?.get("dob")?.let { if (it.enabled) it.text else null },
            email = model?.emailData?.email,
            emailCode = model?.emailData?.emailCode,
            name = model?.fields?.get("name")
                ?.let { if (it.enabled) it.text else null },
            surname = model?.fields?.get("surname")
                ?.let { if (it.enabled) it.text else null },
            password = model?.passwordData?.newPassword,
            prefix = model?.phoneData?.prefix,
            phone = model?.phoneData?.phone,
            smsCode = model?.phoneData?.smsCode,
            postcode = model?.fields?.get("postcode")?.let { if (it.enabled) it.text else null },
            bonusType = model?.selectedBonus,
            // Latvian ID wins, then the Estonian code when the nationality switch is on, then the generic code
            personalCode = when {
                // Order matters: an enabled Latvian ID field takes precedence even when the
                // nationality switch is on, and the generic personalCode is used only when neither
                // of the first two applies.
                model?.fields?.get("latvianPersonalID")?.enabled == true -> model.fields["latvianPersonalID"]?.text
                // This branch does not check whether estonianPersonalCode is enabled. The switch
                // alone selects it, so the value is null when the field is absent.
                model?.nationalitySwitchSelected == true -> model.fields["estonianPersonalCode"]?.text
                model?.fields?.get("personalCode")?.enabled == true -> model.fields["personalCode"]?.text
                else -> null
            },
            provinceId = model?.provinceId,
            promotion = model?.promotionSwitchSelected ?: false,
            gender = model?.fields?.get("gender")
                ?.let { if (it.enabled) it.genderId else null },
            btag = appsFlyerPropertiesUseCase.getBtag(),
            langIso = appLanguageManager.getCurrentAppLanguageSynchronously().lang,
            gpsAdId = model?.gpsAdId,
            promoCode = model?.fields?.get("promoCode")?.let {
                // An empty promo code is sent as null rather than "", both when the field is
                // disabled and when it is enabled but blank.
                if (it.enabled) it.text.takeIf { !it.isNullOrEmpty() } else null
            },
            iban = model?.fields?.get("iban")
                ?.let { if (it.enabled) it.text else null },
            // Server-side registration type: 1 for Smart-ID, 3 for eParaksts
            provider = when {
                // The local login type id is translated into the server's registration type
                // number. Any other login type, including null, sends no type and no session id.
                registrationTypeId == LoginType.TYPE_SMART_ID.loginTypeId -> 1
                registrationTypeId == LoginType.TYPE_EPARAKST.loginTypeId -> 3
                else -> null
            },
            sessionId = when {
                // The session id comes from whichever provider matches the type. idToken, code and
                // state, by contrast, are copied whenever their source object is present,
                // regardless of the type.
                registrationTypeId == LoginType.TYPE_SMART_ID.loginTypeId -> smartIdData?.sessionId
                registrationTypeId == LoginType.TYPE_EPARAKST.loginTypeId -> eparakstsAuthRequest?.sessionId
                else -> null
            },
            idToken = smartIdData?.idToken,
            limits = generateRequestBodyForBetLimits(currentBetLimit),
            code = eparakstsAuthRequest?.code,
            state = eparakstsAuthRequest?.state
        )
    }

    /**
     * A null limit produces no requestLimit at all. Exactly one limit kind is set per request,
     * chosen by limitType.
     */
    private fun generateRequestBodyForBetLimits(currentBetLimit: BetLimitRegistrationModel?): RequestLimit? {
        return currentBetLimit?.let {
            when (it.limitType) {
                BetLimitType.WAGER_PER_PERIOD -> {
                    RequestLimit(
                        wagerPerPeriod = WagerPerPeriodBetLimit(
                            amount = it.amount.toLongOrMinusOne(),
                            periodType = it.periodType.orZero()
                        )
                    )
                }
                BetLimitType.SINGLE_BET -> {
                    RequestLimit(
                        singleBet = SingleBetBetLimit(
                            amount = it.amount.toLongOrMinusOne()
                        )
                    )
                }
                BetLimitType.BALANCE -> {
                    RequestLimit(
                        balance = BalanceBetLimit(
                            amount = it.amount.toLongOrMinusOne()
                        )
                    )
                }
                // DEPOSIT is the only limit type that also sends period. Its periodType goes into
                // length, whereas the other period-based types send periodType as period.
                BetLimitType.DEPOSIT -> {
                    RequestLimit(
                        deposit = DepositBetLimit(
                            amount = it.amount.toLongOrMinusOne(),
                            periodType = it.periodType.orZero(),
                            period = it.period.orZero()
                        )
                    )
                }
                BetLimitType.LOSS -> {
                    RequestLimit(
                        loss = LossBetLimit(
                            amount = it.amount.toLongOrMinusOne(),
                            periodType = it.periodType.orZero()
                        )
                    )
                }
                BetLimitType.SESSION -> {
                    RequestLimit(
                        session = SessionBetLimit(
                            amount = it.amount.toLongOrMinusOne(),
                            periodType = it.periodType.orZero()
                        )
                    )
                }
            }
        }
    }

    fun organizeErrors(
        errorData: HashMap<String, String>,
        model: RegistrationPresentationModel?
    ): HashMap<String, String> {
        // Each entry maps to exactly one output key. If two server keys map to the same field, for
        // example two limit errors both becoming "betLimits", the later pair in iteration order
        // wins in toMap.
        return errorData.map { (key, value) ->
            val translatedValue = appTranslationsManager.translate(value)
            when {
                // The server reports personal code errors under the key "personalCode" only. When
                // the nationality switch is on, the error is remapped onto the Estonian field,
                // mirroring how generateRequestBody picked the value.
                key == "personalCode" -> {
                    val isEstonianCode = model?.nationalitySwitchSelected == true
                    if (isEstonianCode) Pair("estonianPersonalCode", translatedValue) else Pair(
                        "personalCode",
                        translatedValue
                    )
                }
                // Any limits-related error is shown on the bet limits field
                key.contains("limits") -> Pair("betLimits", translatedValue)
                // A translation that comes back as "NaN" is replaced with a generic message. This
                // check comes after the personalCode and limits branches, so those keys keep
                // whatever text the translation returned.
                translatedValue == "NaN" -> Pair(
                    key,
                    resourceProvider.getString(R.string.somethingWentWrong)
                )
                else -> Pair(key, translatedValue)
            }
        }.toMap(HashMap())
    }

    private fun String?.toLongOrMinusOne(): Long {
        // Null, blank or non-numeric amounts, as well as values beyond the Long range, become -1
        // rather than failing. "250" gives 250 and "12.5" gives -1.
        return this?.toLongOrNull() ?: -1
    }
}
