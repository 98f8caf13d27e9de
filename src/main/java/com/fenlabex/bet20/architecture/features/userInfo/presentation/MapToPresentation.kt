/*
 * Builds the user-info form's fields from locally saved input, remote contact data, the chosen
 * country and the currency, then adjusts them using the server's list of withdrawal-required
 * fields. generateFieldHashMap creates one field model per known id and fills its text through
 * concatSavedStringDataWithRemote, or through createDateField for the birthday. mapToPresentation
 * then makes each required field visible and locks any that are already set. It also computes a
 * flag saying whether all required fields are set. Nothing is kept between calls; each call builds
 * a new map.
 */
package com.fenlabex.bet20.architecture.features.userInfo.presentation

import android.text.InputType
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.core.common.utlis.ResourceProvider
import com.fenlabex.bet20.architecture.features.start.registration.data.models.PhoneData
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldModel
import com.fenlabex.bet20.architecture.features.userInfo.data.model.UserInfoFieldShort
import com.fenlabex.network.model.response.common.Country
import com.fenlabex.network.model.response.userSettings.UserInfoModel
import com.fenlabex.userinfo.domain.user.domain.UserContactData

fun mapToPresentation(
    userInfoModel: UserInfoModel?,
    resourceProvider: ResourceProvider,
    savedData: Map<String, UserInfoFieldShort>,
    country: Country?,
    userContactData: UserContactData?,
    currency: String?,
): FieldsPresentationModel {
    // A new map is built on every call, so the visibility and enabled changes below affect only
    // this result.
    val fieldsHashMap = generateFieldHashMap(
        resourceProvider,
        savedData,
        country,
        userContactData,
        currency
    )

    // A null userInfoModel leaves this null, which leads to the empty-map result below.
    val withdrawalRequiredFields = userInfoModel?.withdrawalRequiredFields

    // A required name that matches none of the built keys is skipped, so the server can list
    // fields this form does not render.
    withdrawalRequiredFields?.forEach { field ->
        if (fieldsHashMap.containsKey(field.name)) {
            fieldsHashMap[field.name]?.isVisible = true
            // A field stays editable when isSet is false or null and is locked only when isSet is
            // exactly true.
            fieldsHashMap[field.name]?.isEnabled = field.isSet != true
        }
    }

    val isAllSet = if (!withdrawalRequiredFields.isNullOrEmpty()) {
        // Every entry must report isSet == true; for example, three required fields with two set
        // gives 2 != 3, so the flag is false.
        withdrawalRequiredFields.count { it.isSet == true } == withdrawalRequiredFields.size
    } else {
        false
    }

    // With no required fields, an empty map is returned so no field is shown, and isAllSet is
    // false.
    return if (!withdrawalRequiredFields.isNullOrEmpty())
        FieldsPresentationModel(fields = fieldsHashMap, isAllSet = isAllSet)
    else
        FieldsPresentationModel(fields = HashMap(), isAllSet = isAllSet)
}

/**
 * Keys equal each field's id so mapToPresentation can match them against required-field names. The
 * phone field takes its prefix and number only from contact data, defaulting to empty strings, and
 * does not read savedData.
 */
private fun generateFieldHashMap(
    resourceProvider: ResourceProvider,
    savedData: Map<String, UserInfoFieldShort>,
    country: Country?,
    userContactData: UserContactData?,
    currency: String?,
): HashMap<String, UserInfoFieldModel> {
    // The country's square flag URL becomes the phone field's svgPath; it is empty when the
    // country or its flag is missing.
    val phonePrefix = country?.flagUrl?.square

    return hashMapOf(
        "first_name" to UserInfoFieldModel.UsualField(
            hint = R.string.name,
            text = concatSavedStringDataWithRemote("first_name", savedData, userContactData, country?.name, currency),
            maxLength = 100,
            id = "first_name",
            isEnable = true
        ),
        "last_name" to UserInfoFieldModel.UsualField(
            hint = R.string.surname,
            text = concatSavedStringDataWithRemote("last_name", savedData, userContactData, country?.name, currency),
            maxLength = 100,
            id = "last_name",
            isEnable = true
        ),
        "personalCode" to UserInfoFieldModel.UsualField(
            hint = R.string.idNumber,
            text = concatSavedStringDataWithRemote("personalCode", savedData, userContactData, country?.name, currency),
            minLength = 2,
            maxLength = 20,
            id = "personalCode"
        ),
        "phone" to UserInfoFieldModel.PhoneField(
            PhoneData(
                prefix = userContactData?.phonePrefix ?: "",
                phone = userContactData?.phone ?: "",
                svgPath = phonePrefix ?: "",
                prefixEnabled = true,
                phoneFieldEnabled = true,
                codeStringRes = resourceProvider.getString(R.string.code)
            )
        ),
        "email" to UserInfoFieldModel.UsualField(
            hint = R.string.email,
            text = concatSavedStringDataWithRemote("email", savedData, userContactData, country?.name, currency),
            maxLength = 100,
            id = "email",
            allowSpecialCharacters = true,
            isVisible = true,
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        ),
        "birthday" to UserInfoFieldModel.UsualField(
            hint = R.string.dateOfBirth,
            text = createDateField(savedData, userContactData).text,
            dateData = createDateField(savedData, userContactData).date,
            id = "birthday"
        ),
        "country" to UserInfoFieldModel.UsualField(
            hint = R.string.country,
            text = concatSavedStringDataWithRemote("country", savedData, userContactData, country?.name, currency),
            id = "country",
            isVisible = true
        ),
        "city" to UserInfoFieldModel.UsualField(
            hint = R.string.city,
            text = concatSavedStringDataWithRemote("city", savedData, userContactData, country?.name, currency),
            minLength = 2,
            maxLength = 100,
            id = "city",
            isEnable = true
        ),
        "street" to UserInfoFieldModel.UsualField(
            hint = R.string.addressLine,
            text = concatSavedStringDataWithRemote("street", savedData, userContactData, country?.name, currency),
            minLength = 2,
            maxLength = 100,
            id = "street",
            isEnable = false
        ),
        "post_code" to UserInfoFieldModel.UsualField(
            hint = R.string.zipCode,
            text = concatSavedStringDataWithRemote("post_code", savedData, userContactData, country?.name, currency),
            minLength = 2,
            maxLength = 10,
            id = "post_code",
            isEnable = false
        ),
        "currency" to UserInfoFieldModel.UsualField(
            hint = R.string.currency,
            text = concatSavedStringDataWithRemote("currency", savedData, userContactData, country?.name, currency),
            id = "currency",
            isVisible = true
        ),
        "iban" to UserInfoFieldModel.UsualField(
            hint = R.string.iban,
            text = concatSavedStringDataWithRemote("iban", savedData, userContactData, country?.name, currency),
            id = "iban",
            inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        ),
    )
}

// Remote contact data wins over locally saved input; unknown ids yield an empty string.
private fun concatSavedStringDataWithRemote(
    id: String,
    savedData: Map<String, UserInfoFieldShort>,
    userContactData: UserContactData?,
    countryName: String?,
    currency: String?,
): String? {
    return when (id) {
        "first_name" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.firstName

            // Only a null remote value falls back to the saved text. An empty remote string is
            // still returned, so remote "" with saved "Ann" gives "".
            remoteField ?: savedField?.text ?: ""
        }
        "last_name" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.lastName

            remoteField ?: savedField?.text ?: ""
        }
        "city" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.city

            remoteField ?: savedField?.text ?: ""
        }
        "street" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.street

            // Unlike the other ids, an empty remote street also falls back to the saved text. For
            // example, remote "" with saved "Main 1" gives "Main 1".
            if (remoteField.isNullOrEmpty().not()) {
                userContactData?.street
            } else {
                savedField?.text ?: ""
            }
        }
        "personalCode" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.personalCode

            remoteField ?: savedField?.text ?: ""
        }
        "post_code" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.postCode

            remoteField ?: savedField?.text ?: ""
        }
        "email" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            val remoteField = userContactData?.email

            remoteField ?: savedField?.text ?: ""
        }
        "country" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            // Country and currency come from the caller's arguments rather than from
            // userContactData, and they override saved input in the same way.
            countryName ?: savedField?.text ?: ""
        }
        "currency" -> {
            val savedField = savedData[id] as? UserInfoFieldShort.UsualField
            currency ?: savedField?.text ?: ""
        }
        else -> ""
    }
}

/**
 * The birthday is read as a saved DateField; a saved value of any other type under "birthday"
 * counts as absent.
 */
private fun createDateField(savedData: Map<String, UserInfoFieldShort>, userContactData: UserContactData?): DateDto {
    val savedField = savedData["birthday"] as? UserInfoFieldShort.DateField

    // Here the precedence is reversed compared with the text fields. A non-empty saved stringDate
    // wins over the remote birthday, which is used only when nothing non-empty was saved.
    return if (savedField?.date?.stringDate.isNullOrEmpty()) {
        DateDto(text = userContactData?.birthday)
    } else {
        DateDto(
            text = savedField?.date?.stringDate,
        )
    }
}
