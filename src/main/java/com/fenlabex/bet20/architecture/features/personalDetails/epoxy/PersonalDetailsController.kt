/*
 * Builds the personal details screen as an Epoxy list from one nullable contact record that is
 * fixed at construction. When the record is present, the list shows labelled rows, a phone row and
 * a button that calls the given action. When the record is null, only an error placeholder is
 * shown. Each model gets a constant id, so rebuilds match rows by these ids.
 */
package com.fenlabex.bet20.architecture.features.personalDetails.epoxy

import com.airbnb.epoxy.EpoxyController
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModel
import com.fenlabex.bet20.architecture.core.common.base.PlaceHolderModelMHModel_
import com.fenlabex.bet20.architecture.core.common.base.PlaceHoldersUIData
import com.fenlabex.userinfo.domain.user.domain.UserContactData

class PersonalDetailsController(
    private val userContactData: UserContactData?,
    val requestToChangeDataButtonAction: () -> Unit
) : EpoxyController() {

    override fun buildModels() {
        // The record is a private constructor val with no setter, so every build reads the same
        // data; showing other data needs a new controller.
        if (userContactData != null) {
            with(userContactData) {
                DetailsFieldModel(R.string.fullName, userContactData.fullName)
                    .id("FIELD_FULL_NAME")
                    .addTo(this@PersonalDetailsController)

                DetailsFieldModel(R.string.email, userContactData.email)
                    .id("FIELD_EMAIL")
                    .addTo(this@PersonalDetailsController)

                // Inside with, the bare names resolve to the record's phone fields. The flag path
                // may be null, and the phone row then hides its flag.
                PhoneFieldModel(phoneFlagPath, phonePrefix, phone)
                    .id("FIELD_PHONE")
                    .addTo(this@PersonalDetailsController)

                DetailsFieldModel(R.string.dateOfBirth, userContactData.birthday)
                    .id("FIELD_BIRTH")
                    .addTo(this@PersonalDetailsController)

                DetailsFieldModel(R.string.country, userContactData.countryName)
                    .id("FIELD_COUNTRY")
                    .addTo(this@PersonalDetailsController)

                DetailsFieldModel(R.string.city, userContactData.city)
                    .id("FIELD_CITY")
                    .addTo(this@PersonalDetailsController)

                DetailsFieldModel(R.string.street, userContactData.street)
                    .id("FIELD_STREET")
                    .addTo(this@PersonalDetailsController)

                DetailsFieldModel(R.string.postZipCode, userContactData.postCode)
                    .id("FIELD_POST_CODE")
                    .addTo(this@PersonalDetailsController)

                RequestToChangeDataButton(requestToChangeDataButtonAction)
                    .id("REQUEST_TO_CHANGE_DATA_BUTTON")
                    .addTo(this@PersonalDetailsController)
            }
        } else {
            // Shows the default error placeholder under its own id in place of all the field rows.
            PlaceHolderModelMHModel_()
                .id("PLACEHOLDER")
                .data(PlaceHolderModel(PlaceHoldersUIData.DEFAULT_ERROR_PLACEHOLDER))
                .addTo(this@PersonalDetailsController)
        }
    }
}
