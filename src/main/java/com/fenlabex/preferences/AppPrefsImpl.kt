/*
 * Keeps the app's persisted settings, session data, registration drafts, profile field copies and
 * login credentials in five private SharedPreferences files. Each file is wrapped in a
 * FlowSharedPreferences, so every property is a Preference that can be read, set or observed.
 * Properties are built once at construction and only bind a key to a default; nothing is read
 * until get, set or a flow is used. Each of the four clear methods wipes exactly one file, so the
 * file a key lives in decides what survives them. saveRegField and saveUserInfoField route loosely
 * typed values to keys that the matching typed properties read back.
 */
package com.fenlabex.preferences

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.fredporciuncula.flow.preferences.FlowSharedPreferences
import com.fredporciuncula.flow.preferences.Preference
import com.fredporciuncula.flow.preferences.Serializer
import com.google.gson.Gson
import com.fenlabex.core.domain.enums.OddsFormatType
import com.fenlabex.preferences.data.AppsFlyerStorageKeys
import com.fenlabex.preferences.data.DateData
import com.fenlabex.preferences.data.LoginType

/**
 * Implements AppPrefs with file names taken from AppPreferencesNames; instances built with the
 * same names work on the same underlying files, since getSharedPreferences returns one shared
 * object per name within a process.
 */
internal class AppPrefsImpl(
    context: Context,
    private val gson: Gson,
    private val appPreferencesNames: AppPreferencesNames,
) : AppPrefs {

    /**
     * The default file holds session values, UI flags, tracking ids and odds format, and also
     * regSavedTime and pinTimeInBackground, so those two outlive clearRegistrationCache and
     * clearCredentials.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(appPreferencesNames.defaultPrefsName, Context.MODE_PRIVATE)

    private val registrationPrefs: SharedPreferences = context.getSharedPreferences(
        appPreferencesNames.registrationPrefsName,
        Context.MODE_PRIVATE
    )

    private val userInfoPrefs: SharedPreferences =
        context.getSharedPreferences(appPreferencesNames.userInfoPrefsName, Context.MODE_PRIVATE)

    private val featureTogglePrefs: SharedPreferences =
        context.getSharedPreferences(appPreferencesNames.featurePrefsName, Context.MODE_PRIVATE)

    private val credentialsPrefs = context.getSharedPreferences(
        appPreferencesNames.credentialsPrefsName,
        Context.MODE_PRIVATE
    )

    /**
     * Each wrapper sees only its own file, so "email" in the registration file, the credentials
     * file and the user info file are three separate entries.
     */
    private val flowPrefs = FlowSharedPreferences(prefs)
    private val regFlowPrefs = FlowSharedPreferences(registrationPrefs)
    private val userInfoFlowPrefs = FlowSharedPreferences(userInfoPrefs)
    private val featureToggleFlowPrefs = FlowSharedPreferences(featureTogglePrefs)
    private val credentialsFlowPrefs = FlowSharedPreferences(credentialsPrefs)

    // region Common

    override fun clear() = flowPrefs.clear()
    /**
     * Each clear call empties one file only: clear() leaves the registration, user info, feature
     * and credentials files untouched.
     */
    override fun clearRegistrationCache() = regFlowPrefs.clear()
    override fun clearUserFieldsCache() = userInfoFlowPrefs.clear()
    override fun clearCredentials() = credentialsFlowPrefs.clear()

    // endregion

    override val userToken: Preference<String> = flowPrefs.getString("token")
    /**
     * The balance reads as 0f until it is first written.
     */
    override val userBalanceWithBonusBalance: Preference<Float> =
        flowPrefs.getFloat("userBalanceWithBonusBalance", 0f)
    override val userHasPassword: Preference<Boolean> =
        flowPrefs.getBoolean("userHasPassword", false)
    override val userCountry: Preference<String> = flowPrefs.getString("userCountry")
    /**
     * Currency reads as "EUR" while nothing is stored in this key.
     */
    override val userCurrencyCode: Preference<String> =
        flowPrefs.getString("userCurrencyCode", "EUR")
    override val userId: Preference<Long> = flowPrefs.getLong("userId", 0)
    override val isActiveNotification: Preference<Boolean> =
        flowPrefs.getBoolean("notification", true)
    override val recoveryEmail: Preference<String> = flowPrefs.getString("recovery email")
    override val recoveryPhone: Preference<String> = flowPrefs.getString("recovery phone")
    override val isActiveFastBet: Preference<Boolean> = flowPrefs.getBoolean("fast bet", false)
    override val isSystemKeyboardEnabled: Preference<Boolean> =
        flowPrefs.getBoolean("sys keyboard", true)
    override val isFirstInput: Preference<Boolean> = flowPrefs.getBoolean("first input", true)
    override val gaid: Preference<String> = flowPrefs.getString("gaid")
    override val isNeedShowGamblingSnack: Preference<Boolean> =
        flowPrefs.getBoolean("gambling snack", false)
    override val isSoundActive: Preference<Boolean> = flowPrefs.getBoolean("sound check", false)
    override val isNeedToSelectLiveTab: Preference<Boolean> =
        flowPrefs.getBoolean("live video tab", false)
    override val savedLanguage: Preference<String> = flowPrefs.getString("saved language")

    /**
     * Stores the defaultValue argument as the flag for key; the false given to getBoolean is only
     * a read default and has no effect on set. Example: setFeatureEnabled("x", true) stores true,
     * after which isFeatureEnabled("x", false) returns true.
     */
    override fun setFeatureEnabled(key: String, defaultValue: Boolean) =
        featureToggleFlowPrefs.getBoolean(key, false).set(defaultValue)

    /**
     * Returns the stored flag, falling back to defaultValue only when the key has never been
     * written to the feature file.
     */
    override fun isFeatureEnabled(key: String, defaultValue: Boolean): Boolean =
        featureToggleFlowPrefs.getBoolean(key, defaultValue).get()

    // region AppsFlyers

    override val environment: Preference<String> = featureToggleFlowPrefs.getString("environment")
    /**
     * These keys come from the AppsFlyerStorageKeys ids and live in the default file, so clear()
     * removes them.
     */
    override val appsFlyerPid: Preference<String> =
        flowPrefs.getString(AppsFlyerStorageKeys.PID.id)
    override val appsFlyerLPid: Preference<String> =
        flowPrefs.getString(AppsFlyerStorageKeys.I_PID.id)
    override val appsFlyerBid: Preference<String> =
        flowPrefs.getString(AppsFlyerStorageKeys.BID.id)
    override val appsFlyerBTag: Preference<String> =
        flowPrefs.getString(AppsFlyerStorageKeys.BTAG.id)

    /**
     * The enum is stored by constant name: ODDS_FORMAT_DECIMAL is written as the text
     * "ODDS_FORMAT_DECIMAL" and turned back into the enum by valueOf.
     */
    override val oddsFormat: Preference<OddsFormatType> = flowPrefs.getObject(
        "oddsFormatType",
        object : Serializer<OddsFormatType> {
            override fun serialize(value: OddsFormatType): String = value.name

            // valueOf throws IllegalArgumentException when the stored text matches no constant, so
            // renaming a constant breaks reads of values saved under the old name.
            override fun deserialize(serialized: String): OddsFormatType =
                OddsFormatType.valueOf(serialized)

        },
        OddsFormatType.ODDS_FORMAT_DECIMAL
    )

    // endregion

    override val authType: Preference<Int> =
        flowPrefs.getInt("authType", LoginType.TYPE_EMAIL.loginTypeId)

    override val createPasswordAlreadyBeenShown: Preference<Boolean> =
        flowPrefs.getBoolean("showCreatePassword", false)

    /**
     * Nullable, so get yields null when no link has been stored.
     */
    override val pendingDeepLink: Preference<String?> =
        flowPrefs.getNullableString("pendingDeepLink")

    // region Registration

    override val regSavedTime: Preference<Long> = flowPrefs.getLong("saved time", 0)

    /**
     * Every call first stamps regSavedTime, whatever the type of data, and then writes data to the
     * registration file according to its runtime type. Values that are not Boolean, String, Int or
     * DateData are dropped, but the stamp is still updated.
     */
    override fun saveRegField(id: String, data: Any) {
        // elapsedRealtime counts milliseconds since device boot, including deep sleep, so the
        // stamp can only be compared with readings taken before the next reboot.
        val unixTime = SystemClock.elapsedRealtime()
        regSavedTime.set(unixTime)

        when (data) {
            is Boolean -> {
                regFlowPrefs.getBoolean(id, false).set(data)
            }
            is String -> {
                regFlowPrefs.getString(id).set(data)
            }
            is Int -> {
                regFlowPrefs.getInt(id, 0).set(data)
            }
            is DateData -> {
                // For DateData the id argument is ignored; the three parts go to the fixed keys
                // year, month and day, which regYear, regMonth and regDay read.
                regFlowPrefs.getInt("year", 0).set(data.year)
                regFlowPrefs.getInt("month", 0).set(data.month)
                regFlowPrefs.getInt("day", 0).set(data.day)
            }
            else -> {}
        }
    }

    override val regCity: Preference<String> = regFlowPrefs.getString("city")
    override val regStreet: Preference<String> = regFlowPrefs.getString("street")
    override val regPostcode: Preference<String> = regFlowPrefs.getString("postcode")
    override val regName: Preference<String> = regFlowPrefs.getString("name")
    override val regSurname: Preference<String> = regFlowPrefs.getString("surname")
    override val regEmail: Preference<String> = regFlowPrefs.getString("email")
    override val regPersonalCode: Preference<String> = regFlowPrefs.getString("personalCode")
    override val regPersonalCodeTony: Preference<String> =
        regFlowPrefs.getString("estonianPersonalCode")
    override val regGender: Preference<Int> = regFlowPrefs.getInt("gender", 0)
    /**
     * The -1 read default lets callers tell an unset date part from a saved one; the 0 passed in
     * saveRegField is also only a read default and is never stored.
     */
    override val regYear: Preference<Int> = regFlowPrefs.getInt("year", -1)
    override val regMonth: Preference<Int> = regFlowPrefs.getInt("month", -1)
    override val regDay: Preference<Int> = regFlowPrefs.getInt("day", -1)
    override val regSelectedBonus: Preference<Int> = regFlowPrefs.getInt("bonusType", 0)
    override val regPromotions: Preference<Boolean> = regFlowPrefs.getBoolean("promotion", true)
    override val regPhone: Preference<String> = regFlowPrefs.getString("phone")
    override val regProvince: Preference<String> = regFlowPrefs.getString("provinceId")
    override val regPersonalCodeLatvia: Preference<String> =
        regFlowPrefs.getString("latvianPersonalID")
    override val regIban: Preference<String> = regFlowPrefs.getString("iban")

    // endregion

    // region User Info

    override fun saveUserInfoField(id: String, data: Any) {
        // Only DateData and String are handled; other types are ignored, and unlike saveRegField
        // no timestamp is written.
        when (data) {
            is DateData -> {
                // Date parts go to fixed user_info_ keys, which userYearField, userMonthField and
                // userDayField read.
                userInfoFlowPrefs.getInt(
                    "user_info_year",
                    0,
                ).set(data.year)
                userInfoFlowPrefs.getInt(
                    "user_info_month",
                    0,
                ).set(data.month)
                userInfoFlowPrefs.getInt(
                    "user_info_day",
                    0,
                ).set(data.day)
            }
            is String -> {
                // The short id is mapped through changeIdForField, so "first_name" is written
                // under "user_info_first_name", the same key userFirstNameField reads. Callers
                // must therefore pass the short id, not the prefixed one.
                val newId = changeIdForField(id)
                userInfoFlowPrefs.getString(newId).set(data)
            }
        }
    }

    /**
     * Keys are built with the same mapping that saveUserInfoField uses, so reads and writes meet
     * on the same entry.
     */
    override val userFirstNameField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("first_name"))

    override val userLastNameField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("last_name"))

    override val userPersonalCodeField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("personalCode"))

    override val userEmailField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("email"))

    override val userCountryField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("country"))

    override val userStreetField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("street"))

    override val userCityField: Preference<String> = userInfoFlowPrefs.getString(changeIdForField("city"))

    override val userCurrencyField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("currency"))

    override val userPostCodeField: Preference<String> =
        userInfoFlowPrefs.getString(changeIdForField("post_code"))

    /**
     * -1 marks a date part that has not been saved.
     */
    override val userYearField: Preference<Int> = userInfoFlowPrefs.getInt("user_info_year", -1)
    override val userMonthField: Preference<Int> = userInfoFlowPrefs.getInt("user_info_month", -1)
    override val userDayField: Preference<Int> = userInfoFlowPrefs.getInt("user_info_day", -1)

    // endregion

    // region Credentials

    override val email: Preference<String?> = credentialsFlowPrefs.getNullableString("email")
    override val password: Preference<String> = credentialsFlowPrefs.getString("password")
    override val loginPhone: Preference<String> = credentialsFlowPrefs.getString("login phone")
    override val loginPrefix: Preference<String> = credentialsFlowPrefs.getString("login prefix")
    /**
     * Defaults to 1 while nothing is stored; this is a separate key in a separate file from
     * authType, whose default is LoginType.TYPE_EMAIL.loginTypeId.
     */
    override val loginType: Preference<Int> = credentialsFlowPrefs.getInt("login type", 1)
    /**
     * Lives in the default file, not the credentials file, so clearCredentials keeps it and
     * clear() removes it.
     */
    override val pinTimeInBackground: Preference<Long> = flowPrefs.getLong("pinTimeInBackground", 0)

    /**
     * The stored key is "pairSeed", not the property name; renaming the key would leave values
     * already saved unreachable.
     */
    override val privateKey: Preference<String?> = credentialsFlowPrefs.getNullableString("pairSeed")
    override val publicKey: Preference<String?> = credentialsFlowPrefs.getNullableString("publicKey")
    override val secretPasswordBiometric: Preference<String?> =
        credentialsFlowPrefs.getNullableString("secretPassword")

    // endregion

    private fun changeIdForField(fieldId: String): String = when (fieldId) {
        "first_name" -> "user_info_first_name"
        "last_name" -> "user_info_last_name"
        "birthday" -> "user_info_birthday"
        "personalCode" -> "user_info_personalCode"
        "email" -> "user_info_email"
        "country" -> "user_info_country"
        "street" -> "user_info_street"
        "city" -> "user_info_city"
        "currency" -> "user_info_currency"
        "post_code" -> "user_info_post_code"
        else -> ""
    }

}
