/*
 * Turns the server login configuration into a LoginConfigurationModel whose PhoneData carries the
 * dial prefix and square flag of a chosen country. mapLoginConfigurationModel picks that country
 * once, from the list and the registration IP. mapSelectedCountryConfiguration later swaps prefix
 * and flag for a country id, editing the existing PhoneData in place rather than copying it.
 * initPhonePrefix then copies the typed phone into that PhoneData and hands it to the phone
 * section.
 */
package com.fenlabex.bet20.architecture.features.configuration.map

import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.configuration.data.model.LoginConfigurationModel
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.start.registration.presentation.epoxy.models.PhoneSectionModel
import com.fenlabex.database.entities.RegistrationIpData
import com.fenlabex.network.model.response.loginConfiguration.CountryConfiguration
import com.fenlabex.network.model.response.loginConfiguration.LoginConfigurationResponse

internal fun mapLoginConfigurationModel(
    loginConfigurationResponse: LoginConfigurationResponse,
    resourceProvider: ResourceProvider,
    ipData: RegistrationIpData?
) = LoginConfigurationModel(
    phoneData = getPhoneData(
        ipData,
        loginConfigurationResponse.countries,
        resourceProvider
    ),
    loginTypes = loginConfigurationResponse.loginType.distinct(),
    countries = loginConfigurationResponse.countries
)

internal fun mapSelectedCountryConfiguration(
    loginConfigurationModel: LoginConfigurationModel,
    countryId: Int?
) = LoginConfigurationModel(
    phoneData = getPhoneDataFromCountry(
        countryId = countryId,
        countries = loginConfigurationModel.countries,
        phoneData = loginConfigurationModel.phoneData ?: PhoneData()
    ),
    loginTypes = loginConfigurationModel.loginTypes,
    countries = loginConfigurationModel.countries,
    countryId = countryId
)

internal fun LoginConfigurationModel.initPhonePrefix(
    phoneSectionModel: PhoneSectionModel
) {
    phoneData?.phone = phoneSectionModel.phone
    phoneSectionModel.data = phoneData ?: PhoneData()
}

private fun getPhoneData(
    ipData: RegistrationIpData?,
    countries: List<CountryConfiguration>,
    resourceProvider: ResourceProvider
): PhoneData {
    // A single country is taken as is; otherwise the one matching the IP's phone code is used
    val mixCountries = countries.size != 1
    val country = if (!mixCountries) {
        // first() cannot fail here because the size is exactly 1; an empty list goes to the find
        // branch and yields null.
        countries.first()
    } else {
        // The IP code includes the plus sign, so dialCode 44 matches "+44"; a null ipData matches
        // nothing, which leaves an empty prefix and flag.
        countries.find { "+${it.dialCode}" == ipData?.countryPhoneCode }
    }
    val svgPath = country?.flagData?.square
    val prefix = country?.dialCode.orEmpty()

    return PhoneData(
        phoneFieldEnabled = true,
        prefix = prefix,
        codeStringRes = resourceProvider.getString(R.string.code),
        svgPath = svgPath.orEmpty(),
        prefixEnabled = mixCountries
    )
}

private fun getPhoneDataFromCountry(
    countryId: Int?,
    countries: List<CountryConfiguration>,
    phoneData: PhoneData
): PhoneData {
    // A null countryId matches no country, so phoneData comes back unchanged.
    val country = countries.find { countryId != null && countryId == it.id }
    val svgPath = country?.flagData?.square
    val prefix = country?.dialCode
    country?.let {
        phoneData.prefix = prefix
        phoneData.svgPath = svgPath.orEmpty()
    }
    return phoneData
}
