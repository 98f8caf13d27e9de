/*
 * Builds the request body for saving user info from the form's field map, the contact data and the
 * chosen country.
 */
package com.fenlabex.bet20.architecture.features.userInfo.utils

import com.fenlabex.core.extensions.orEuro
import com.fenlabex.network.model.request.user.CountryRequestBody
import com.fenlabex.network.model.request.user.SaveRequestBody
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.userinfo.domain.user.domain.UserContactData

/**
 * Form values are looked up by key, so a missing key leaves that field null; a null userId becomes
 * the text "null", and address is always null.
 */
fun generateSaveUserInfoRequestBody(
    loginType: Int,
    userFieldsData: Map<String, String>,
    userId: Long?,
    currency: String?,
    userContactData: UserContactData?,
    country: Country?
) = SaveRequestBody(
    id = userId.toString(),
    type = loginType,
    email = userFieldsData["email"],
    firstName = userFieldsData["first_name"],
    lastName = userFieldsData["last_name"],
    prefix = userContactData?.phonePrefix,
    phone = userContactData?.phone,
    currency = currency.orEuro(),
    address = null,
    street = userFieldsData["street"],
    city = userFieldsData["city"],
    postCode = userFieldsData["post_code"],
    birthday = userFieldsData["birthday"],
    personalCode = userFieldsData["personalCode"],
    country = country?.toCountryRequestBody()
)

/**
 * Copies id, code and name one to one into the request model.
 */
private fun Country.toCountryRequestBody() = CountryRequestBody(
    id = this.id,
    code = this.code,
    name = this.name,
)
