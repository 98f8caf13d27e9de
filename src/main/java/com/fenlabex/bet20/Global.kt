/*
 * Shared top-level constants for the app: time spans, deep links built from the current
 * environment, fragment labels, navigation argument keys, HTTP and backend status codes, and
 * numeric codes for destinations, results, sports, bans and bet odds. Values marked const are
 * inlined at each use site; the others are computed once, when any of them is first read, so
 * DEPOSIT and SIGN_IN links read EnvironmentControl at that moment.
 */
package com.fenlabex.bet20

import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl

/**
 * Measured in seconds: 15 * 60 = 900, unlike the millisecond values further down.
 */
const val MINIMUM_REFRESH_TIME: Long = 15 * 60 // sec

const val REQUEST_ACTIVITY_RESULT = 101

const val PROTOCOL = "https://"
/**
 * Read once when this file's non-const values are first used; if the environment changes
 * afterwards, this value and the deep links built from it keep their old values.
 */
val DEFAULT_URL_SCHEME = EnvironmentControl.currentEnvironment.schemeOfApp
val SIGN_UP_DEEP_LINK = "$DEFAULT_URL_SCHEME:///account/signup"
val DEPOSIT_DEEP_LINK_CASINO = "$DEFAULT_URL_SCHEME///cabinet/deposit"
val DEPOSIT_DEEP_LINK = "$DEFAULT_URL_SCHEME:///cabinet/deposit"
val SIGN_IN_DEEP_LINK = "$DEFAULT_URL_SCHEME:///sign-in"
val CASINO_DEEP_LINK = "$DEFAULT_URL_SCHEME//casino"
val FORECAST_DEEP_LINK = "$DEFAULT_URL_SCHEME:///forecast"
const val EPARAKSTS_DEEP_LINK = "eparakstsid://"
const val WAVE_PAYMENTS_DEEP_LINK = "wave://capture/"

/**
 * Appends the path directly to mainUrl with no separator, so mainUrl has to end with a slash for
 * the result to be a valid URL.
 */
val EPARAKSTS_CALLBACK_URL = "${EnvironmentControl.mainUrl}lvrtc/oauth/authorization-code-back"
const val KEYBOARD_TYPE_FRAGMENT_LABEL = "KeyboardTypeFragment"
const val PIN_FRAGMENT_LABEL = "PinFragment"
const val FORGOT_FRAGMENT_LABEL = "ForgotPasswordFragment"
const val CHANGE_PIN_FRAGMENT_LABEL = "ChangePinFragment"
const val LOGIN_FRAGMENT_LABEL = "LoginFragment"
const val REGISTRATION_FRAGMENT_LABEL = "RegistrationFragment"
const val VERIFICATION_FRAGMENT_LABEL = "VerificationFragment"
const val REGISTRATION_COMPLETE_FRAGMENT_LABEL = "RegistrationCompleteFragment"
const val COUNTRY_BLOCKED_FRAGMENT_LABEL = "CountryBlockedFragment"
const val ACCOUNT_BLOCKED_ID_FRAGMENT_LABEL = "AccountBlockedIdFragment"

/**
 * These match standard HTTP status codes; the smaller and negative values that follow are app or
 * backend error codes and are compared separately from HTTP status.
 */
const val OK = 200
const val SERVICE_UNAVAILABLE = 503
const val NOT_ACCEPTABLE_STATUS_CODE = 406
const val BAD_REQUEST = 400
const val NOT_FOUND = 404
const val FORBIDDEN = 403
const val NO_CREDENTIALS = -23
const val AUTH_UNKNOWN = -24
const val WRONG_CREDENTIALS = 23
const val NO_PERMISSION_ERROR = 69
const val AUTH_CONFIRMATION_CODE_EXPECTED = 34
const val AUTH_SUSPICIOUS_LOGIN_CODE_EXPIRED = 35
const val AUTH_SUSPENDED_ACCOUNT = 36
const val USER_BANNED_LOCAL_CODE = -2

const val PREF_NOTIFICATIONS = "notifications preferences"

const val ARG_CATEGORY_ID = "category id"
const val ARG_SUBTITLE = "ARG_SUBTITLE"
const val ARG_LIVE = "live"
const val ARG_LOBBY = "lobby"
const val ARG_SPORT_NAME = "sportName"
const val ARG_DATE = "date"
const val ARG_IS_TOP = "is_top"
const val ARG_USERNAME = "username"
const val ARG_PASSWORD = "password"
const val ARG_EVENT_ID = "eventId"
const val ARG_SPORT_ID = "sportId"
const val ARG_TAB_POSITION = "tabPosition"
const val ARG_OPENED_FROM_MORE = "opened from more"
const val ARG_CHANGE_PASSWORD = "changePassword"
const val ARG_LANG_AT_END = "lang at end"
const val ARG_FROM_RESUME = "from resume"
const val ARG_VIP_TYPE = "vipType"
const val ARG_HAS_PASSWORD = "has password"
const val ARG_URL = "url"
const val ARG_TOKEN = "token"
const val ARG_REGISTRATION_TYPE = "registrationType"
const val ARG_VERIFICATION_AUTH_TYPE = "verificationAuthType"
const val ARG_IS_FROM_GUEST_SIGN_UP = "fromGuestSignUp"
const val ARG_IS_FROM_GUEST_SIGN_IN = "fromGuestSignIn"
const val ARG_IS_GUEST = "isGuest"
const val ARG_SNACK_MSG_ID = "snackMsgId"
const val ARG_SNACK_ICON_ID = "snackIconId"
const val ARG_SNACK_BG_ID = "snackBgId"
const val ARG_SNACK_BETS = "allBets"
const val ARG_RISK_FREE_BET_REQUIREMENTS = "riskFreeBetRequirements"
const val ARG_BET_SHARE_CONFIG = "betShareConfig"
const val ARG_FROM_SETTINGS = "from settings"
const val ARG_DESTINATION = "destination"
const val ARG_TOKEN_VALID = "token valid"
const val ARG_USE_TOKEN = "useToken"
const val ARG_FAB_IS_VISIBLE = "hideFAB"
const val ARG_MYBETS_STATUS = "myBetsStatus"
const val ARG_BEFORE_INPUT_PIN = "beforeInputPin"
const val ARG_TITLE = "title"
const val ARG_PHONE = "phone"
const val ARG_SHOW_SESSION_EXPIRED = "sessionExpired"
const val ARG_SHOW_RELOGIN_REQUIRED = "reloginRequired"
const val ARG_OPEN_DEPOSIT = "openDeposit"
const val ARG_PAYMENT_TITLE = "paymentTitle"
const val ARG_TYPE = "type"
const val ARG_STORY = "story"
const val ARG_WEB_CONTENT_TYPE = "webContentType"
const val ARG_CASH_TYPE = "cashType"
const val ARG_SHOW_SNACK_SUCCESS = "show_snack_success"
const val ARG_CUSTOM_MESSAGE = "custom message"
const val ARG_DISPLAY_MODE = "mode"
const val ARG_LINK_BROADCAST = "linkBroadcast"
const val ARG_PAYMENT_ERROR_MESSAGE = "paymentErrorMessage"
const val ARG_PREMATCH_MODE = "prematch_mode"
const val ARG_UPDATE_APP_PACKAGE_TYPE = "updateAppPackage"
const val ARG_UPDATE_FAILED = "update failed"
const val ARG_AS_MIGRATION = "asMigration"
const val ARG_CONTINUE_AS_GUEST = "continueAsGuest"
const val ARG_EPARAKSTS_CALLBACK = "eparakstsCallback"
const val ARG_HOME_ENABLED = "homeEnabled"
/**
 * In seconds: 60 * 60 = 3600, one hour.
 */
const val EXPIRATION_OFFSET: Long = 60 * 60 // sec
/**
 * In milliseconds, as are the other durations below that are built from ONE_SECOND.
 */
const val INTERNET_OK_MESSAGE_TIME: Long = 3000
const val FASTBET_TAG = "fastbet tag"
const val SHOW_TOKEN_VALID = 1
const val SHOW_TOKEN_INVALID = 2
const val HEADER_DEVICE_ID = "X-MobileDevice-Id"

const val ONE_SECOND: Long = 1000
/**
 * 60 * 1000 = 60000 milliseconds.
 */
const val ONE_MINUTE: Long = 60 * ONE_SECOND

const val PASSWORD_RECOVERY_SEND_ERROR = "send error"
const val PASSWORD_RECOVERY_ERROR = "recover error"
const val PASSWORD_RECOVERY_TOKEN_ERROR = "token error"

const val PREF_REGISTRATION_MAIN_KEY = "registration main key"
const val PREF_FORGOT_MAIN_KEY = "forgot main key"

/**
 * The values jump from 6 to 9, so numbers 7 and 8 are never assigned to a destination.
 */
const val LIVE_DESTINATION = 1
const val SPORTS_DESTINATION = 2
const val CASINO_DESTINATION = 3
const val LIVE_CASINO_DESTINATION = 4
const val VIP_SPORT_DESTINATION = 5
const val VIP_CASINO_DESTINATION = 6
const val SETTINGS_DESTINATION = 9
const val ABOUT_APP_DESTINATION = 10
const val STATISTICS_DESTINATION = 11
const val SUPPORT_CHAT_DESTINATION = 12
const val BALANCE_DESTINATION = 13
const val WITHDRAWAL_DESTINATION = 14
const val MY_BETS_DESTINATION = 15
const val PROMOTIONS_DESTINATION = 16
const val FORECAST_DESTINATION = 17
const val RACING_DESTINATION = 18

const val RESULT_SHOW_SNACK = 990
const val RESULT_GOTO_MYBETS = 991
const val RESULT_OPEN_SUPPORT = 992
const val RESULT_PREFIX_SELECTED = 993
const val RESULT_OPEN_DEPOSIT = 994

/**
 * SPORT_ID_TENNIS and SPORT_TYPE_TENNIS both equal 3, so code that compares either one treats them
 * the same.
 */
const val SPORT_TYPE_CYBER: Long = 2
const val SPORT_ID_TENNIS: Long = 3
const val SPORT_TYPE_NOT_STARTED: Long = -99L
const val SPORT_TYPE_TENNIS: Long = 3
const val SPORT_TYPE_BASEBALL: Long = 5
const val SPORT_TYPE_TABLE_TENNIS: Long = 15
const val SPORT_TYPE_VOLLEYBALL: Long = 7
const val PRESSED_OPACITY = 0.7f
const val FULL_OPACITY = 1f

const val ERROR_CODE_FREEBET = 6
const val ERROR_CODE_RISK_FREEBET = 9
const val ERROR_MIN_ODD = 10
const val ERROR_MAX_ODD = 11
/**
 * A desktop browser user-agent string, used so a web view asks for desktop pages instead of mobile
 * ones.
 */
const val DESKTOP_VERSION_WEB_VIEW = "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36"
const val TRANSLATION_Y = "translationY"

/**
 * 1 * ONE_SECOND = 1000 ms; scroll-driven loading may repeat sooner than the 3500 ms pause used
 * otherwise.
 */
const val MIN_PAUSE_BETWEEN_BETS_LOADING_SCROLL: Long = 1 * ONE_SECOND
const val MIN_PAUSE_BETWEEN_BETS_LOADING: Long = 3500

const val STORY_LIST = "story_list"
const val STORY_POSITION = "position"

/**
 * BANNED_COOLING_OFF (2), BANNED_SUSPENDED (4) and BANNED_BLOCKED_USER_UPLOAD (5) appear in
 * allBanCodes but not in blockingBanCodes.
 */
const val BANNED_FALSE = 0
const val BANNED_COOLING_OFF = 2
const val BANNED_SUSPENDED = 4
const val BANNED_BLOCKED_USER_UPLOAD = 5

/**
 * Odds-change policies numbered 1 to 3, with a larger number accepting more kinds of odds change.
 */
const val BET_NEVER_ACCEPT_ANY_ODDS = 1
const val BET_ACCEPT_HIGHER_ODDS = 2
const val BET_ACCEPT_ANY_ODDS = 3

const val BACKEND_FALSE = 0
const val BACKEND_TRUE = 1

const val SKELETON_LEAGUES_COUNT = 15

const val ARG_LEAGUE_ARRAY = "leagueArray"

/**
 * The numbers do not follow the order of the names: offline is 1, online is 2 and gone is 3.
 */
const val NETWORK_STATUS_ONLINE = 2
const val NETWORK_STATUS_OFFLINE = 1
const val NETWORK_STATUS_GONE = 3

const val MY_BET_TYPE_SINGLE = 0
const val MY_BET_TYPE_MULTI = 1

const val ARG_RECOVERY_TOKEN = "recovery token"

/**
 * These match the standard JWT claim names for the expiry time and the issued-at time.
 */
const val EXPIRATION_TIME = "exp"
const val INITIALIZATION_TIME = "iat"

const val FIELD_EMAIL = "email"
const val FIELD_POSTCODE = "postcode"
const val FIELD_STREET = "street"
const val FIELD_ESTONIAN_ID_NUMBER = "estonianPersonalCode"

const val SESSION_JOB_TIMEOUT: Long = 10000

/**
 * Integer.MIN_VALUE, -2147483648, is used as an integer sentinel; TRANSLATION_NOT_FOUND is the
 * string sentinel.
 */
const val NAN = Integer.MIN_VALUE
const val TRANSLATION_NOT_FOUND = "NaN"

const val COUNTRIES_LIST = "countries_list"

const val URL_TYPE_SPORT = "#type=sport"
const val URL_TYPE_CASINO = "#type=casino"
const val URL_TYPE_HISTORY = "#type=history"

const val COUNTRY_ID = "country_id"

const val OUTCOME_ANIMATION_DURATION = 500L
const val OUTCOME_ANIMATION_DELAY_BEFORE_START = 500L

const val PIN_ANIMATION_DELAY = 400L
const val MIN_PAUSE_BETWEEN_CLICK = 700L

/**
 * Format 12 uses an hour without a leading zero plus an AM/PM marker; format 24 uses a zero-padded
 * 00-23 hour.
 */
const val DATETIME_FORMAT_12 = "yyyy-MM-dd h:mm a"
const val DATETIME_FORMAT_24 = "yyyy-MM-dd HH:mm"

/**
 * Every ban code from 1 to 7; blockingBanCodes below is a subset of it.
 */
val allBanCodes =
	listOf(
		1, 2, 3, 4, 5, 6, 7
	)

/**
 * A subset of allBanCodes; a code counts as blocking only if it is in this list.
 */
val blockingBanCodes =
	listOf(
		1, 3, 6, 7
	)

/**
 * Three Long ids; arrayOf builds a mutable array, so any caller can overwrite an entry, unlike the
 * read-only lists above.
 */
val endIds = arrayOf(70L, 81L, 100L)

/**
 * 28 emoji strings in UTF-16 escape form; a single entry can hold more than one code point, so
 * entry lengths are not equal.
 */
val emojiAvatarPack = arrayOf(
	"\uD83D\uDC36", "\uD83D\uDC31", "\uD83D\uDC2D", "\uD83D\uDC39", "\uD83D\uDC30", "\uD83E\uDD8A",
	"\uD83D\uDC3B", "\uD83D\uDC3C", "\uD83D\uDC3B‍", "❄️", "\uD83D\uDC28", "\uD83D\uDC2F",
	"\uD83E\uDD81", "\uD83D\uDC2E", "\uD83D\uDC38", "\uD83D\uDC35", "\uD83D\uDC27", "\uD83D\uDC26",
	"\uD83D\uDC24", "\uD83D\uDC3A", "\uD83D\uDC17", "\uD83D\uDC34", "\uD83E\uDD84", "\uD83D\uDC1D",
	"\uD83D\uDC19", "\uD83D\uDC32", "\uD83C\uDF83", "\uD83E\uDD16"
)
