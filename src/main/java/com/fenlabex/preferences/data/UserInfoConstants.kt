/*
 * String keys for user-profile fields, plus preference keys for storing a birth date as separate
 * day, month and year.
 */
package com.fenlabex.preferences.data

const val ID_USER_CURRENCY_FIELD = "currency"
const val ID_USER_EMAIL_FIELD = "email"
const val ID_USER_PHONE_FIELD = "phone"

const val ID_USER_COUNTRY_FIELD = "country"
const val ID_USER_CITY_FIELD = "city"
const val ID_USER_IBAN_FIELD = "iban"
const val ID_USER_STREET_FIELD = "street"
const val ID_USER_ZIP_CODE_FIELD = "zipCode"
/**
 * The two postal keys differ in spelling and case style, so they are not interchangeable.
 */
const val ID_USER_POST_CODE_FIELD = "post_code"

const val ID_USER_FIRST_NAME_FIELD = "first_name"
const val ID_USER_LAST_NAME_FIELD = "last_name"
const val ID_USER_BIRTHDAY_FIELD = "birthday"
const val ID_USER_PERSONAL_CODE_FIELD = "personalCode"

const val PREF_DAY_USER_INFO = "user_info_day"
const val PREF_MONTH_USER_INFO = "user_info_month"
const val PREF_YEAR_USER_INFO = "user_info_year"

/**
 * The trailing underscore leaves room for a suffix; the three date keys above share this prefix.
 */
const val USER_INFO_ = "user_info_"
