package com.fenlabex.bet20.architecture.features.amplitude

/**
 * Keys in this file are sent as literal strings, so renaming a constant is safe but changing its
 * value splits the data already collected under the old name.
 */
private const val APP_ID_USER_PROPERTY = "app_id"
private const val GROUP_NAME_AMPLITUDE_EVENT = "group_name"
private const val CATEGORY_NAME_AMPLITUDE_EVENT = "category_name"
private const val SPORT_TYPE_AMPLITUDE_EVENT = "sport_type"
/**
 * The key is "top", not the constant's name, so a search for "is_top" finds nothing.
 */
private const val IS_TOP_LEAGUE_AMPLITUDE_EVENT = "top"
private const val ALWAYS_TYPE_AMPLITUDE_EVENT = "always"

/**
 * The value is "never"; it pairs with the "always" value above.
 */
private const val NEWER_TYPE_AMPLITUDE_EVENT = "never"
private const val OUTCOMES_NUMBER_AMPLITUDE_EVENT = "outcomes_number"
private const val BET_TYPE_AMPLITUDE_EVENT = "bet_type"
/**
 * The key sent is "data_position"; rename the constant if you like, but keep the string.
 */
private const val DATE_POSITION_AMPLITUDE_EVENT = "data_position"
private const val TYPE_NAME = "type_name"
private const val REG_OPENED_AMPLITUDE_EVENT = "reg_opened"
private const val STATISTICS_OPENED_AMPLITUDE_EVENT = "statistics_opened"
private const val REG_SUCCESS_AMPLITUDE_EVENT = "reg_success"
private const val REG_FAIL_AMPLITUDE_EVENT = "reg_failed"
private const val LIVE_OPENED_AMPLITUDE_EVENT = "live_opened"
private const val DEP_OPENED_AMPLITUDE_EVENT = "dep_opened"
private const val TYPE_SELECTED_AMPLITUDE_EVENT = "type_selected"
private const val SELECTED_SETTING_AMPLITUDE_EVENT = "selected_setting"
private const val BET_SUCCESS_AMPLITUDE_EVENT = "bet_success"
/**
 * Both this and ERROR_TYPE_AMPLITUDE_EVENT hold "error_type", so whichever one a caller uses, the
 * same key is sent.
 */
private const val BET_FAILURE_AMPLITUDE_EVENT = "error_type"
private const val ERROR_TYPE_AMPLITUDE_EVENT = "error_type"
private const val CASINO_GAME_AMPLITUDE_EVENT = "casino_game"
private const val AUTH_SUCCESS_AMPLITUDE_EVENT = "auth_success"
private const val AUTH_FAIL_AMPLITUDE_EVENT = "auth_fail"
private const val GUEST_ENTRANCE_AMPLITUDE_EVENT = "guest_entrance"
private const val CASINO_OPENED_AMPLITUDE_EVENT = "casino_opened"
/*
 * AMPLITUDE EVENTS
 * */
const val MORE_PROMOTION_SCREEN_AMPLITUDE_EVENT = "more_promotion"
const val PROMOTION_SCREEN_AMPLITUDE_EVENT = "promotion_screen"
const val CASINO_SCREEN_AMPLITUDE_EVENT = "casino_screen"
const val EVENTS_SCREEN_AMPLITUDE_EVENT = "events_screen"
const val SEARCH_SCREEN_AMPLITUDE_EVENT = "search_screen"
const val FORECAST_SCREEN_AMPLITUDE_EVENT = "forecast_screen"
const val FULLEVENT_SCREEN_AMPLITUDE_EVENT = "fullevent_screen"
private const val VIP_SPORT_SCREEN_AMPLITUDE_EVENT = "vip_sport_screen"
private const val VIP_CASINO_SCREEN_AMPLITUDE_EVENT = "vip_casino_screen"
private const val DEPOSIT_SCREEN_AMPLITUDE_EVENT = "deposit_screen"
const val BET_SCREEN_AMPLITUDE_EVENT = "bet_screen"
private const val REG_SCREEN_AMPLITUDE_EVENT = "reg_screen"
private const val STATISTICS_SCREEN_AMPLITUDE_EVENT = "statistics_screen"
const val PROMOTION_PROMO_OPENED_AMPLITUDE_EVENT = "promotion_promo_open"
const val FASTBET_MENU_AMPLITUDE_EVENT = "fast_bet_menu"
const val SPORT_SCREEN_AMPLITUDE_EVENT = "line_sport_screen"
/**
 * The value starts with a space, and that space is part of the event name that is sent.
 */
const val SETTINGS_LANGUAGE_CHANGE = " settings_language_change"
const val LEAGUES_SCREEN_AMPLITUDE_EVENT = "leagues_screen"
const val FULL_LEAGUE_SCREEN_AMPLITUDE_EVENT = "sport_outright_fullleague"
const val LIVE_SCREEN_AMPLITUDE_EVENT = "live_screen"
const val LOBBY_SCREEN_AMPLITUDE_EVENT = "lobby_screen"
private const val LOBBY_SEARCH_RESULT_AMPLITUDE_EVENT = "lobby_search_result"
/**
 * These hold class-style names rather than snake_case event names, so they do not follow the event
 * naming used above.
 */
const val LOBBY_FRAGMENT = "LobbyFragment"
const val SETTINGS_SCREEN = "settings"
const val PIN_SCREEN = "enter_pin"
const val PREMATCH_FRAGMENT = "PrematchFragment"

const val SEARCH_FRAGMENT = "SearchFragment"

const val EVENTS_FRAGMENT = "EventsFragment"
const val LIVE_FRAGMENT = "LiveFragment"

private const val PARAMETER_LANGUAGE_SELECTED = "language_selected"
/**
 * This value also starts with a space. It is sent exactly as written, so a lookup by
 * "language_initial" will not match it.
 */
private const val PARAMETER_LANGUAGE_SELECTED_FROM = " language_initial"
private const val SETTINGS_TYPE_ODDS = "settings_type_odds"
/**
 * The two keyboard type values stay public so that settings code can pass either one through
 * unchanged.
 */
const val KEYBOARD_TYPE_TWO_LINES_PARAMETER = "2_lines"
private const val ON_PARAMETER = "on"
private const val OFF_PARAMETER = "off"
private const val SETTINGS_FASTBET_CHANGE_AMPLITUDE_EVENT = "settings_fastbet_change"
private const val SPORT_DATE_CHANGED_AMPLITUDE_EVENT = "sport_date_changed"
const val KEYBOARD_TYPE_SYSTEM_PARAMETER = "system"
private const val SETTINGS_KEYBOARD_VIEW_AMPLITUDE_EVENT = "settings_keyboard_view"
private const val SINGLE_BET_TYPE = "single"
/**
 * The spelling "multybet" is what gets recorded. Correcting it would split bet type counts across
 * two values.
 */
private const val MULTYBET_BET_TYPE = "multybet"
private const val HIGHER_TYPE_AMPLITUDE_EVENT = "higher"

/**
 * These are the live and not live values for casino game events.
 */
const val LIVE_CASINO_AMPLITUDE_PARAMETER = "live"
const val NOT_LIVE_CASINO_AMPLITUDE_PARAMETER = "not_live"

private const val CASINO_GAME_CATEGORY_AMPLITUDE_PARAMETER = "game_category"
private const val CASINO_GAME_TYPE_CATEGORY_AMPLITUDE_PARAMETER = "game_type_category"
private const val CASINO_GAME_NAME_AMPLITUDE_PARAMETER = "game_name"
private const val SCREEN_NAME_AMPLITUDE_PARAMETR = "screen_name"
private const val PARAMETER_MODE_KEY = "mode"
private const val PARAMETER_TYPE_KEY = "type"
private const val SPORT_CATEGORY_SELECT_AMPLITUDE_EVENT = "sport_category_select"
private const val SPORT_LEAGUE_SELECT_AMPLITUDE_EVENT = "sport_league_select"
private const val FULLEVENT_GROUP_AMPLITUDE_EVENT = "fullevent_group"
private const val FULLEVENT_OPENED_AMPLITUDE_EVENT = "fullevent_opened"
private const val FULLEVENT_STATS_AMPLITUDE_EVENT = "fullevent_stats"
/**
 * This is the only event name in camel case ("fullLeague").
 */
private const val FULL_LEAGUE_OPENED_AMPLITUDE_EVENT = "fullLeague_opened"
private const val FULLEVENT_CHANGED_GROUP_AMPLITUDE_EVENT = "fullevent_changed_group"
private const val PROMOTION_ID_AMPLITUDE_EVENT = "promo_id"
private const val VIP_CASINO_OPENED_AMPLITUDE_EVENT = "vipcasino_opened"
private const val VIP_SPORT_OPENED_AMPLITUDE_EVENT = "vipsport_opened"
private const val BET_OUTCOME_DELETE_AMPLITUDE_EVENT = "bet_outcome_delete"
private const val BET_SHARE_MENU_OPEN_EVENT = "bet_share_menu_open"
private const val BET_SHARE_MENU_ENTER_CODE_CHOOSE_EVENT = "bet_share_menu_entercode_choose"
private const val BET_SHARE_MENU_COPY_CODE_CHOOSE_EVENT = "bet_share_menu_copycode_choose"
private const val BET_SHARE_MENU_SHARE_LINK_CHOOSE_EVENT = "bet_share_menu_sharelink_choose"
private const val BET_BETSLIP_OPEN = "bet_betslip_open"
private const val BET_BETSLIP_CLEANED_AMPLITUDE_EVENT = "bet_betslip_cleaned"
private const val BET_ODD_SELECTED_AMPLITUDE_EVENT = "bet_odd_selected"
private const val BET_SETTINGS_CHANGED_AMPLITUDE_EVENT = "bet_settings_changed"
private const val STORIES_ID_AMPLITUDE_EVENT = "stories_id"
private const val STORIES_NAME_AMPLITUDE_EVENT = "stories_name"
private const val STORIES_OPENED_AMPLITUDE_EVENT = "stories_opened"
private const val FULLEVENT_STREAM_START_AMPLITUDE_EVENT = "fullevent_stream_start"
private const val FULLEVENT_STREAM_STOP_AMPLITUDE_EVENT = "fullevent_stream_stop"
private const val FORECAST_SHAKE_AMPLITUDE_EVENT = "forecast_shake"
private const val FORECAST_RANDOM_AMPLITUDE_EVENT = "forecast_random"
private const val LATROBET_OPEN_EVENT = "latrobet_open"
private const val LATROBET_CLOSE_EVENT = "latrobet_close"
/**
 * The constant's name says line sport, but the event sent is "lobby_sport".
 */
private const val LINE_SPORT_OPENED_AMPLITUDE_EVENT = "lobby_sport"
const val ERROR_WRONG_CREDENTIALS_EVENT = "wrong_credentials"
const val ERROR_BAN_USER_EVENT = "user_banned"
private const val USER_LOGOUT = "logout"
