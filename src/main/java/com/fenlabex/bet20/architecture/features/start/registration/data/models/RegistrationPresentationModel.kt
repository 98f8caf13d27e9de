/*
 * Holds the state of a registration form in one mutable object: the bonus choice, per-field models
 * keyed by string, country and province, switch flags, password, phone and email data, bet limits
 * and the registration configuration. Most properties are var, so callers update this instance in
 * place rather than building a new one.
 */
package com.fenlabex.bet20.architecture.features.start.registration.data.models

import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.configurations.InternalRegistrationConfiguration
import com.fenlabex.network.model.response.registration.Province

/**
 * Because equals, hashCode and copy cover every constructor property, the onNationalityClick
 * lambda affects equality. copy() passes on references, so a copy shares the fields HashMap with
 * the source. Unset values default to requiredAge 18, screenSteps 1 and promotionSwitchSelected
 * true.
 */
data class RegistrationPresentationModel(
    val bonuses: List<RegistrationBonus>,
    var selectedBonus: Int,
    var fields: HashMap<String, RegistrationFieldModel> = hashMapOf(),
    var countryCode: String,
    var currency: String,
    var country: Country? = null,
    var provinceId: Int? = null,
    var province: Province? = null,
    var globalValidationsCount: Int = 0,
    var bonusesEnabled: Boolean = false,
    var promotionsEnabled: Boolean = false,
    var promotionSwitchSelected: Boolean = true,
    var nationalitySwitchSelected: Boolean = false,
    var nationalitySwitchEnabled: Boolean = false,
    var onNationalityClick: ((Boolean) -> Unit)? = null,
    var passwordData: PasswordData = PasswordData(),
    var phoneData: PhoneData = PhoneData(),
    var gpsAdId: String? = null,
    val privatePolicyLinkText: String,
    val termsConditionLinkText: String,
    var requiredAge: Int = 18,

    val defaultBetLimit: BetLimitRegistrationModel?,
    val allAllowedBetLimits: List<BetLimitRegistrationModel>?,
    val emailData: EmailData = EmailData(),
    val registrationConfiguration: InternalRegistrationConfiguration,
    val screenSteps: Int = 1
)
