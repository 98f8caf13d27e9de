/*
 * Declares the app's typed settings contract: bulk clearing operations, string-keyed feature
 * flags, untyped field saving, and one Preference per stored setting. Each Preference comes from
 * the flow-preferences library, which lets callers read, write or observe a single value. The
 * companion object holds the raw key strings that the values are stored under. Callers depend only
 * on this interface, so storage details stay in the implementing class.
 */
package com.fenlabex.preferences

import com.fredporciuncula.flow.preferences.Preference
import com.fenlabex.core.domain.enums.OddsFormatType

interface AppPrefs {
    fun clear()
    /**
     * Provides three narrower clears next to `clear()`, so credentials, cached user fields and
     * cached registration data can each be dropped without touching the others.
     */
    fun clearCredentials()
    fun clearUserFieldsCache()
    fun clearRegistrationCache()

    /**
     * The key is a free-form string rather than a companion constant, so the reading and writing
     * sides must spell it identically.
     */
    fun isFeatureEnabled(key: String, defaultValue: Boolean): Boolean
    fun setFeatureEnabled(key: String, defaultValue: Boolean)


    /**
     * Because `data` is typed `Any`, the compiler does not check that a value matches the field
     * that `id` names.
     */
    fun saveRegField(id: String, data: Any)
    fun saveUserInfoField(id: String, data: Any)


    val userId: Preference<Long>
    val userToken: Preference<String>
    /**
     * Nullable type arguments such as `String?` let a missing value be told apart from an empty
     * string.
     */
    val email: Preference<String?>
    val password: Preference<String>
    val publicKey: Preference<String?>
    val privateKey: Preference<String?>
    val loginPrefix: Preference<String>
    val loginPhone: Preference<String>
    val recoveryEmail: Preference<String>
    val recoveryPhone: Preference<String>
    val userHasPassword: Preference<Boolean>

    val savedLanguage: Preference<String>

    val appsFlyerPid: Preference<String>
    val appsFlyerBid: Preference<String>
    val appsFlyerLPid: Preference<String>
    val appsFlyerBTag: Preference<String>
    val gaid: Preference<String>

    val isFirstInput: Preference<Boolean>
    val environment: Preference<String>

    val oddsFormat: Preference<OddsFormatType>

    val isSystemKeyboardEnabled: Preference<Boolean>

    /**
     * Both types are stored as plain `Int` codes, and their meanings are not defined in this
     * interface.
     */
    val loginType: Preference<Int>
    val authType: Preference<Int>

    val userLastNameField: Preference<String>
    val userFirstNameField: Preference<String>
    val userEmailField: Preference<String>
    val userPersonalCodeField: Preference<String>
    /**
     * The date is held as three separate `Int` fields rather than one date value, and
     * `regYear`/`regMonth`/`regDay` follow the same pattern.
     */
    val userMonthField: Preference<Int>
    val userDayField: Preference<Int>
    val userYearField: Preference<Int>
    val userStreetField: Preference<String>
    val userPostCodeField: Preference<String>
    val userCityField: Preference<String>
    val userCountryField: Preference<String>
    val userCurrencyField: Preference<String>

    // REG PREFERENCES
    val regGender: Preference<Int>
    val regYear: Preference<Int>
    val regMonth: Preference<Int>
    val regDay: Preference<Int>
    val regPersonalCode: Preference<String>
    val regPersonalCodeLatvia: Preference<String>
    val regPhone: Preference<String>
    val regEmail: Preference<String>
    val regName: Preference<String>
    val regSurname: Preference<String>
    val regIban: Preference<String>
    val regPromotions: Preference<Boolean>

    val regCity: Preference<String>
    val regStreet: Preference<String>
    val regPostcode: Preference<String>
    val regProvince: Preference<String>

    /**
     * Stored as a `Long`, which is wide enough for millisecond timestamps.
     */
    val regSavedTime: Preference<Long>

    val regPersonalCodeTony: Preference<String>
    val regSelectedBonus: Preference<Int>

    val isActiveFastBet: Preference<Boolean>

    val isActiveNotification: Preference<Boolean>
    val isSoundActive: Preference<Boolean>

    /**
     * This is nullable like the other secret-bearing values `email`, `publicKey` and `privateKey`.
     */
    val secretPasswordBiometric: Preference<String?>
    val isNeedShowGamblingSnack: Preference<Boolean>
    val isNeedToSelectLiveTab: Preference<Boolean>


    val createPasswordAlreadyBeenShown: Preference<Boolean>

    val userCurrencyCode: Preference<String>
    val userCountry: Preference<String>
    /**
     * Stored as a `Float`, so amounts with many significant digits can lose precision.
     */
    val userBalanceWithBonusBalance: Preference<Float>
    val pinTimeInBackground: Preference<Long>
    /**
     * This is nullable, so a `null` value can be told apart from a stored link.
     */
    val pendingDeepLink: Preference<String?>

    /**
     * These strings are the actual storage keys, so changing one leaves any value saved under the
     * old string unreachable. They are `const`, so their values are inlined wherever they are
     * used.
     */
    companion object {

        const val ODDS_FORMAT_TYPE = "oddsFormatType"
        const val PREF_SECRET_PASSWORD_KEY = "secretPassword"
        // Several keys contain spaces, such as "first input" and "login phone". Lookups must match
        // them exactly, spaces included.
        const val PREF_FIRST_INPUT = "first input"

        const val PREF_SYS_KEYBOARD = "sys keyboard"
        const val PREF_ENVIRONMENT = "environment"
        const val PREF_USER_COUNTRY = "userCountry"
        const val PREF_USER_CURRENCY_CODE = "userCurrencyCode"

        const val PREF_TOKEN = "token"
        const val PREF_PUBLIC_KEY = "publicKey"
        // The stored key string differs from the constant's name, so code and existing data both
        // depend on "pairSeed", not "privateKey".
        const val PREF_PRIVATE_KEY = "pairSeed"
        const val PREF_AUTH_TYPE = "authType"
        const val PREF_LOGIN_TYPE = "login type"
        const val PREF_EMAIL = "email"
        const val PREF_PASSWORD = "password"
        const val PREF_PREFIX = "login prefix"
        const val PREF_PHONE = "login phone"
        const val PREF_RECOVERY_EMAIL = "recovery email"
        const val PREF_RECOVERY_PHONE = "recovery phone"
        const val PREF_SAVED_LANGUAGE = "saved language"

        const val PREF_USER_HAS_PASSWORD = "userHasPassword"

        const val PREF_USER_ID = "userId"
        const val PREF_USER_BALANCE_WITH_BONUS_BALANCE = "userBalanceWithBonusBalance"
        const val PREF_APPS_FLYER_GAID = "gaid"

        const val PREF_DAY = "day"
        const val PREF_MONTH = "month"
        const val PREF_YEAR = "year"
        const val PREF_SAVED_TIME = "saved time"
        const val PREF_FAST_BET = "fast bet"
        const val PREF_NOTIFICATION = "notification"
        const val PREF_SOUND_CHECK = "sound check"

        const val PREF_LIVE_VIDEO_TAB = "live video tab"
        const val PREF_PIN_TIME_IN_BACKGROUND = "pinTimeInBackground"
        const val PREF_GAMBLING_SNACK = "gambling snack"
        const val SHOW_CREATE_PASSWORD = "showCreatePassword"
        const val PENDING_DEEP_LINK = "pendingDeepLink"
    }
}
