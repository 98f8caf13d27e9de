/*
 * Declares top-level integer codes and string keys that registration code compares against and
 * uses as field names. Being const, each value is inlined wherever it is used, so changing one
 * means recompiling its callers.
 */
package com.fenlabex.preferences.data

/**
 * Zero is kept apart from the numbered step states one and two.
 */
const val REGISTRATION_STEP_ANY = 0
const val REGISTRATION_STEP_STATE_ONE = 1
const val REGISTRATION_STEP_STATE_TWO = 2

/**
 * These provider numbers are separate from LoginType ids and must not be mixed: Smart-ID is 1 here
 * but 3 there.
 */
const val REGISTRATION_PROVIDER_SMART_ID = 1
const val REGISTRATION_PROVIDER_MOBILE_ID = 2
const val REGISTRATION_PROVIDER_EPARAKSTS = 3

/**
 * Zero marks no selection, leaving 1 and 2 for the two choices.
 */
const val GENDER_NOT_SELECTED = 0
const val GENDER_MALE = 1
const val GENDER_FEMALE = 2

const val PREF_EMAIL = "pref email"
/**
 * Negative one marks an absent int preference; every other code in this file is zero or positive.
 */
const val PREF_NULL_INT = -1

const val MOBILE_FORM_TYPE_SHORT = 1
const val MOBILE_FORM_TYPE_LONG = 2

const val COUNTRY_BLOCKED_MESSAGE = "default_._platform_._your country is blocked"

const val DEFAULT_REQUIRED_AGE = 18

/**
 * Zero again means none, matching the gender and step conventions.
 */
const val PROMOTIONS_NO = 0
const val PROMOTIONS_SPORTS = 1
const val PROMOTIONS_CASINO = 2

const val REGISTRATION_SERVER_ERROR_MESSAGE = "serverError"

// Registration gson
const val ID_SMS_FIELD = "smsCode"
const val ID_EMAIL_CODE_FIELD = "emailCode"
/**
 * This key has the same value as ID_USER_PERSONAL_CODE_FIELD.
 */
const val ID_PERSONAL_CODE_FIELD = "personalCode"

const val ID_EMAIL_FIELD = "email"
const val ID_PHONE_FIELD = "phone"
const val ID_PASSWORD_FIELD = "password"
const val ID_NATIONALITY_SWITCH = "nationalitySwitch"
const val ID_CURRENCY_FIELD = "currency"

const val ID_GENDER_FIELD = "gender"
const val ID_BIRTH_FIELD = "dob"
const val ID_SURNAME_FIELD = "surname"
const val ID_NAME_FIELD = "name"
/**
 * Unlike the other ids, this key contains spaces, so it must be written exactly as declared.
 */
const val ID_TYPE_OF_DOCUMENT_FIELD = "type of document"
const val ID_DOCUMENT_NUMBER_FIELD = "docNumber"
const val ID_PERSONAL_CODE_LATVIA = "latvianPersonalID"
const val ID_PERSONAL_CODE_TONY = "estonianPersonalCode"

const val ID_PROVINCE_FIELD = "provinceId"
const val ID_IBAN = "iban"
const val ID_CITY_FIELD = "city"
const val ID_POSTCODE_FIELD = "postcode"
const val ID_STREET_FIELD = "street"

const val ID_BONUSES_FIELD = "bonusType"
const val ID_PROMOTION_FIELD = "promotion"
const val ID_BET_LIMITS_CODE = "betLimits"
const val ID_COUNTRY_FIELD = "country"
const val ID_PROMO_CODE = "promoCode"
