/*
 * Builds the registration screen's presentation model from the server registration configuration,
 * the currency list, optional IP-derived data, translations and bet-limit periods.
 * mapToPresentation first resolves country, dial prefix and currency through
 * getRegistrationDataByIp, then passes that result to the field map, phone data and both bet-limit
 * mappers. The default bet limit is built after the full limit list because it looks up its id in
 * that list. Bonus entries come from translated strings in which currency codes are swapped for
 * symbols. Two small helpers convert a login type into a provider id and flatten a
 * ConfigRegistrationChild into the InternalRegistrationConfiguration the main mapper reads.
 */
package com.fenlabex.bet20.architecture.features.start.registration.domain

import android.text.InputType
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.language.domain.AppTranslationsManager
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitRegistrationModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.BetLimitType
import com.fenlabex.bet20.architecture.features.start.registration.data.models.EmailData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationBonus
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationData
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationFieldModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.RegistrationPresentationModel
import com.fenlabex.core.extensions.orEuroSymbol
import com.fenlabex.core.extensions.orZero
import com.fenlabex.core.utils.getCurrencySymbol
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.network.model.response.bet_limits.BetLimitItem
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.common.Currency
import com.fenlabex.network.model.response.configurations.ConfigRegistrationChild
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration
import com.fenlabex.preferences.data.LoginType

/**
 * Used by both limit mappers when the configured default amounts have no entry for the selected
 * currency, or when there are no default amounts at all.
 */
private const val DEFAULT_LIMIT_AMOUNT = 50_000L
fun mapToPresentation(
    currencies: List<Currency>,
    configuration: InternalRegistrationConfiguration,
    ipData: RegistrationIpData? = null,
    resourceProvider: ResourceProvider,
    languageUrl: String,
    appTranslationsManager: AppTranslationsManager,
    betLimitPeriods: HashMap<String, List<BetLimitItem>>?
): RegistrationPresentationModel {
    // Resolved first because the field map, phone data and both limit mappers all read the
    // country, prefix or currency chosen here; null entries in the allowed countries are dropped
    // first.
    val registrationData = getRegistrationDataByIp(configuration.allowedCountries.filterNotNull(), ipData, currencies)
    val registrationBonus = generateBonuses(currencies, resourceProvider, appTranslationsManager, ipData)
    val registrationFieldHashMap =
        generateFieldHashMap(registrationData, configuration, resourceProvider)
    val phoneData = getPhoneData(configuration.allowedCountries.filterNotNull(), registrationData, configuration)
    // Each address is mainUrl, then the language segment, then a fixed page path. In the return
    // below, the local holding the privacy path is passed to privatePolicyLinkText and the one
    // holding the terms path to termsConditionLinkText.
    val termsUrl = EnvironmentControl.mainUrl.plus(languageUrl).plus("/mobile-app/label-page/privacy?webView=true")
    val policyUrl = EnvironmentControl.mainUrl.plus(languageUrl).plus("/mobile-app/label-page/terms?webView=true")
    // Built before the default limit, whose mapper searches this list to reuse a matching id; a
    // null betLimitPeriods gives a null list here.
    val allBetLimits = mapAllAllowedLimits(
        currency = registrationData.currency,
        configuration = configuration,
        betLimitPeriods = betLimitPeriods,
        appTranslationsManager = appTranslationsManager
    )
    val defaultBetLimit = mapDefaultLimitForRegistration(
        currency = registrationData.currency,
        configuration = configuration,
        betLimitPeriods = betLimitPeriods,
        appTranslationsManager = appTranslationsManager,
        allAllowedBetLimits = allBetLimits
    )
    val emailData = EmailData(
        timer = configuration.emailCodeTimer.orZero()
    )
    // selectedBonus 0 points at the no-bonus entry, which is always first because the bonus list
    // is sorted by id and that entry has id 0.
    return RegistrationPresentationModel(
        bonuses = registrationBonus,
        selectedBonus = 0,
        fields = registrationFieldHashMap,
        countryCode = registrationData.country.alpha2,
        currency = registrationData.currency,
        phoneData = phoneData,
        termsConditionLinkText = policyUrl,
        privatePolicyLinkText = termsUrl,
        defaultBetLimit = defaultBetLimit,
        allAllowedBetLimits = allBetLimits,
        emailData = emailData,
        screenSteps = 1,
        registrationConfiguration = configuration
    )
}

private fun getPhoneData(
    countries: List<Country>,
    registrationData: RegistrationData,
    configuration: InternalRegistrationConfiguration
): PhoneData {
    // The prefix selector is enabled unless exactly one country is allowed. With zero or several
    // countries it stays enabled, and the prefix is whatever getRegistrationDataByIp set, or the
    // RegistrationData default.
    return PhoneData(
        prefix = registrationData.prefix,
        prefixEnabled = (countries.size != 1),
        timer = configuration.phoneCodeTimer.orZero()
    )
}

/**
 * Returns two or three bonus options: no bonus (id 0), sports (id 1) and casino (id 2). The casino
 * option is left out when the IP data marks casino as blocked.
 */
private fun generateBonuses(
    currencies: List<Currency>,
    resourceProvider: ResourceProvider,
    appTranslationsManager: AppTranslationsManager,
    ipData: RegistrationIpData? = null
): List<RegistrationBonus> {
    val tempBonuses = mutableListOf<RegistrationBonus>()
    var sportBonus = appTranslationsManager.translate(sportsBonusValuePath)
    var casinoBonus = appTranslationsManager.translate(casinoBonusValuePath)
    val sportBonusText = appTranslationsManager.translate(sportsBonusTextPath)
    val casinoBonusText = appTranslationsManager.translate(casinoBonusTextPath)
    val noBonusText = appTranslationsManager.translate(noSignUpBonusNeededPath)
    // Only the sports value is checked for the currency code, but both strings are rewritten when
    // it matches. With currency code X and symbol S, a value "100X" becomes "S 100". The check is
    // case-sensitive. If several currencies match, each match adds another symbol in front.
    currencies.forEach { currency ->
        if (sportBonus.contains(currency.code)) {
            val currencySymbol = getCurrencySymbol(currency.code)
            sportBonus = "$currencySymbol " + sportBonus.replace(currency.code, "")
            casinoBonus = "$currencySymbol " + casinoBonus.replace(currency.code, "")
        }
    }
    // The label is put in front only after the symbol substitution, so the codes are searched and
    // replaced in the value text alone.
    sportBonus = "$sportBonusText $sportBonus"
    casinoBonus = "$casinoBonusText $casinoBonus"
    val color = resourceProvider.getColor(R.color.accent_gr_dark)
    // Null ipData, or a null flag, counts as not blocked, so the casino option is shown.
    val isCasinoBlocked = ipData?.isBlockedCasino == true
    tempBonuses.add(
        RegistrationBonus(
            id = 0,
            titleResource = R.string.noBonus,
            detailsText = noBonusText,
            bonusIcon = R.drawable.ic_registration_no_bonus,
            bonusBackground = R.drawable.bg_registration_no_bonus,
            selectionColor = color
        )
    )
    tempBonuses.add(
        RegistrationBonus(
            id = 1,
            titleResource = R.string.sports,
            detailsText = sportBonus,
            bonusIcon = R.drawable.ic_registration_sport_bonus,
            bonusBackground = R.drawable.bg_registration_sport_bonus,
            selectionColor = color
        )
    )
    // When casino is blocked the list holds only ids 0 and 1, so the UI must not assume an entry
    // with id 2 exists.
    if (!isCasinoBlocked) {
        tempBonuses.add(
            RegistrationBonus(
                id = 2,
                titleResource = R.string.casino,
                detailsText = casinoBonus,
                bonusIcon = R.drawable.ic_registration_casino_bonus,
                bonusBackground = R.drawable.bg_registration_casino_bonus,
                selectionColor = color
            )
        )
    }
    // The entries are already added in id order; sorting keeps id order even if the add order
    // changes.
    return tempBonuses.sortedBy { it.id }
}

// fieldType: 1 = text input, 2 = value picked from a selector
private fun generateFieldHashMap(
    registrationData: RegistrationData,
    configuration: InternalRegistrationConfiguration,
    resourceProvider: ResourceProvider
): HashMap<String, RegistrationFieldModel> = hashMapOf(
    "country" to RegistrationFieldModel(
        id = "country",
        hint = resourceProvider.getString(R.string.country),
        text = registrationData.country.name,
        fieldType = 2,
        isDropDown = true,
        actionDisabled = registrationData.disableCountryField,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "provinceId" to RegistrationFieldModel(
        id = "provinceId",
        fieldType = 2,
        hint = resourceProvider.getString(R.string.region),
        isDropDown = true,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "city" to RegistrationFieldModel(
        id = "city",
        maxLength = 100,
        minLength = 2,
        hint = resourceProvider.getString(R.string.city),
        fieldType = 1,
        onValidationError = true,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "street" to RegistrationFieldModel(
        id = "street",
        hint = resourceProvider.getString(R.string.streetNum),
        maxLength = 100,
        minLength = 2,
        fieldType = 1,
        onValidationError = true,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "postcode" to RegistrationFieldModel(
        id = "postcode",
        hint = resourceProvider.getString(R.string.postcode),
        maxLength = 10,
        minLength = 2,
        fieldType = 1,
        optional = true,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "name" to RegistrationFieldModel(
        id = "name",
        hint = resourceProvider.getString(R.string.firstName),
        maxLength = 100,
        fieldType = 1,
        onValidationError = true,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "surname" to RegistrationFieldModel(
        id = "surname",
        hint = resourceProvider.getString(R.string.lastName),
        maxLength = 100,
        fieldType = 1,
        onValidationError = true,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "dob" to RegistrationFieldModel(
        id = "dob",
        hint = resourceProvider.getString(R.string.dateOfBirth),
        fieldType = 2,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "gender" to RegistrationFieldModel(
        id = "gender",
        hint = resourceProvider.getString(R.string.gender),
        fieldType = 2,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "currency" to RegistrationFieldModel(
        id = "currency",
        hint = resourceProvider.getString(R.string.currency),
        text = registrationData.currency,
        fieldType = 2,
        isDropDown = true,
        actionDisabled = registrationData.disableCurrencyField,
        step = if (configuration.registrationType == 2) 1 else 0
    ),
    "personalCode" to RegistrationFieldModel(
        id = "personalCode",
        hint = resourceProvider.getString(R.string.idNumber),
        maxLength = 20,
        fieldType = 1,
        step = if (configuration.registrationType == 2) 2 else 0
    ),
    "estonianPersonalCode" to RegistrationFieldModel(
        id = "estonianPersonalCode",
        hint = resourceProvider.getString(R.string.idNumber),
        maxLength = 20,
        fieldType = 1,
        step = if (configuration.registrationType == 2) 2 else 0
    ),
    "promoCode" to RegistrationFieldModel(
        id = "promoCode",
        hint = resourceProvider.getString(R.string.promoCodeOptional),
        fieldType = 1,
        step = if (configuration.registrationType == 2) 2 else 0,
        onValidationOK = true,
    ),
    "latvianPersonalID" to RegistrationFieldModel(
        id = "latvianPersonalID",
        hint = resourceProvider.getString(R.string.personalId),
        maxLength = 12,
        fieldType = 1,
        step = if (configuration.registrationType == 2) 2 else 0,
        inputType = InputType.TYPE_CLASS_NUMBER,
        fieldDetails = R.string.personalCodeConsists
    ),
    "iban" to RegistrationFieldModel(
        id = "iban",
        hint = resourceProvider.getString(R.string.iban),
        fieldType = 1,
        step = if (configuration.registrationType == 2) 2 else 0,
        inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
        reformatString = true
    )
)

/**
 * Starts from the defaults of RegistrationData and overrides them only when there is IP data, or
 * when the country or currency choice is forced by a single-entry list.
 */
private fun getRegistrationDataByIp(
    allowedCountries: List<Country>,
    ipData: RegistrationIpData?,
    currencies: List<Currency>
): RegistrationData {
    var registrationData = RegistrationData()
    // A single allowed country or a single currency is preselected and its field locked, whether
    // or not IP data exists.
    val shouldDisableCountryField = (allowedCountries.size == 1)
    val shouldDisableCurrencyField = (currencies.size == 1)
    if (ipData != null || shouldDisableCountryField || shouldDisableCurrencyField) {
        // With several allowed countries, the country comes from the IP country code. If no
        // allowed country matches, the default country, prefix and unlocked state stay in place.
        val country = if (!shouldDisableCountryField) {
            allowedCountries.find { it.alpha2 == ipData?.countryCode }
        } else allowedCountries.first()
        if (country != null) {
            registrationData.country =
                registrationData.country.copy(
                    id = country.id,
                    alpha2 = country.alpha2,
                    name = country.name
                )
            // The dial code is stored without its plus sign, for example "+44" becomes "44".
            registrationData.prefix = country.dialCode.replace("+", "")
            // The lock is set only when a country was found; with a single allowed country that is
            // always the case.
            registrationData.disableCountryField = shouldDisableCountryField
        }
        if (shouldDisableCurrencyField) {
            // currencies.first() is safe here because this branch runs only when the list has
            // exactly one element.
            registrationData.currency = currencies.first().code
            registrationData.disableCurrencyField = true
        } else {
            // The IP currency is applied only if it appears in the offered currencies; otherwise
            // the default currency is kept.
            ipData?.currency?.let {
                val currency = currencies.find { currency -> currency.code == it }
                if (currency != null) {
                    registrationData.currency = ipData.currency
                }
            }
        }
    }
    return registrationData
}

/**
 * Builds the limit preselected at registration from the configured default type and 1-based index.
 * It returns null when either value is missing, when the index falls outside the periods for that
 * type, or when the type string matches no BetLimitType.
 */
private fun mapDefaultLimitForRegistration(
    currency: String,
    configuration: InternalRegistrationConfiguration,
    betLimitPeriods: HashMap<String, List<BetLimitItem>>?,
    appTranslationsManager: AppTranslationsManager,
    allAllowedBetLimits: List<BetLimitRegistrationModel>?
): BetLimitRegistrationModel? {
    // Both values come from the "limits" field of the "default" form, as set by
    // mapConfigRegistrationChildToInternalRegistrationConfiguration.
    val limitType = configuration.limitsItem?.default?.type
    val limitItemIndex = configuration.limitsItem?.default?.index
    if (limitType != null && limitItemIndex != null) {
        // The configured index is 1-based. An index outside 1 to the list size, like a missing
        // limit group, gives a null item.
        val item = betLimitPeriods?.get(limitType)?.getOrNull(limitItemIndex - 1)
        // Only the first configured item of the limit group supplies the default amounts and the
        // title, the same way mapAllAllowedLimits reads them.
        val defaultAmounts = configuration.limitsItem?.items?.get(limitType)?.firstOrNull()?.defaultAmount
        val title = configuration.limitsItem?.items?.get(limitType)?.firstOrNull()?.text?.let { appTranslationsManager.translate(it) }.orEmpty()
        // Formatted exactly like limitName in mapAllAllowedLimits ("Title (Period)") so the lookup
        // below can match. When item is null the name contains the text "null", but that case
        // returns null anyway.
        val limitName = "$title (${item?.text?.let { appTranslationsManager.translate(it) }})"
        return if (item != null) {
            // The configuration type string is matched against BetLimitType.title; with no match
            // the let below yields null.
            val limitsType = BetLimitType.values().find { it.title == limitType }
            // The id is copied from the list entry with the same name, type and period type.
            // Without a match, orZero turns the missing id into 0, which can collide with the
            // first entry of the full list.
            val existingLimit = allAllowedBetLimits?.find { it.fullName == limitName && it.limitType == limitsType && it.periodType == item.periodType }
            limitsType?.let {
                BetLimitRegistrationModel(
                    id = existingLimit?.id.orZero(),
                    fullName = limitName,
                    shortName = title,
                    amount = (defaultAmounts?.get(currency) ?: DEFAULT_LIMIT_AMOUNT).toString(),
                    currencySymbol = getCurrencySymbol(currency).orEuroSymbol(),
                    periodType = item.periodType,
                    period = item.period,
                    limitType = limitsType
                )
            }
        } else null
    }
    return null
}

private fun mapAllAllowedLimits(currency: String, configuration: InternalRegistrationConfiguration, betLimitPeriods: HashMap<String, List<BetLimitItem>>?, appTranslationsManager: AppTranslationsManager): List<BetLimitRegistrationModel>? {
    // ids run on across all limit groups and count only items with a known limit type
    var limitId = -1
    // A null period map gives null, not an empty list. Ids follow the HashMap's iteration order,
    // so a group's ids are not fixed by its key.
    return betLimitPeriods?.flatMap { limitGroup ->
        val defaultAmounts = configuration.limitsItem?.items?.get(limitGroup.key)?.firstOrNull()?.defaultAmount
        val limitTitle = configuration.limitsItem?.items?.get(limitGroup.key)?.firstOrNull()?.text?.let { appTranslationsManager.translate(it) }.orEmpty()
        // mapNotNull drops every item of a group whose key matches no BetLimitType, and those
        // items consume no id.
        limitGroup.value.mapNotNull { betLimitItem ->
            val limitName = "$limitTitle (${appTranslationsManager.translate(betLimitItem.text)})"
            val limitsType = BetLimitType.values().find { it.title == limitGroup.key }
            limitsType?.let {
                // The counter is increased before use, so ids start at 0. For example, groups of 2
                // and 3 known items get ids 0 and 1, then 2, 3 and 4.
                limitId++
                BetLimitRegistrationModel(
                    id = limitId,
                    fullName = limitName,
                    shortName = limitTitle,
                    amount = (defaultAmounts?.get(currency) ?: DEFAULT_LIMIT_AMOUNT).toString(),
                    currencySymbol = getCurrencySymbol(currency).orEuroSymbol(),
                    periodType = betLimitItem.periodType,
                    period = betLimitItem.period,
                    limitType = limitsType
                )
            }
        }
    }
}

/**
 * Translation keys passed to AppTranslationsManager.translate in generateBonuses. The value keys
 * supply the amounts, the text keys the labels in front of them.
 */
private const val casinoBonusTextPath = "welcome bonus_._description_._welcome package up to"
private const val casinoBonusValuePath = "welcome bonus_._amount_._1500 eur +150 fs"
private const val sportsBonusTextPath = "welcome bonus_._description_._welcome bonus on the first deposit up to"
private const val sportsBonusValuePath = "welcome bonus_._amount_._100eur"
private const val noSignUpBonusNeededPath = "welcome bonus_._description_._no sign up bonus needed"

/**
 * Converts a login type id into a registration provider type id; every other login type gives
 * null.
 */
fun mapAuthTypeToProviderType(input: Int): Int? = when (input) {
    LoginType.TYPE_SMART_ID.loginTypeId -> 1
    LoginType.TYPE_EPARAKST.loginTypeId -> 3
    else -> null
}

/**
 * A null receiver still yields a configuration: registrationType 1, no countries, no forms, no
 * limits item and both timers at 0.
 */
infix fun ConfigRegistrationChild?.mapConfigRegistrationChildToInternalRegistrationConfiguration(providerTypeId: Int?): InternalRegistrationConfiguration {
    val formsMap = HashMap<String, List<String?>?>()
    // Each form key is mapped to the names of its fields, in their original order.
    this?.forms?.toList()?.forEach {
        val leadEntity = mutableListOf<String>()
        it.second.forEach { field ->
            leadEntity.add(field.name)
        }
        formsMap[it.first] = leadEntity
    }
    // limitsItem is the field named "limits" in the "default" form; both bet-limit mappers read
    // their default type, index, titles and amounts from it.
    return InternalRegistrationConfiguration(
        providerTypeId = providerTypeId,
        registrationType = if (this != null) this.mobileFormType else 1,
        allowedCountries = this?.countries.orEmpty(),
        fieldsConfiguration = formsMap,
        limitsItem = this?.forms?.get("default")?.find { it.name == "limits" },
        emailCodeTimer = this?.resendTimers?.mail.orZero(),
        phoneCodeTimer = this?.resendTimers?.phone.orZero()
    )
}
