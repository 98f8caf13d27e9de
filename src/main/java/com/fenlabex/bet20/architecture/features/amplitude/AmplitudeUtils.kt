/*
 * Sends the app's analytics events to Amplitude through one client that each AmplitudeUtils
 * instance sets up at construction. The constructor starts the client with the current
 * environment's token, turns on foreground and session tracking, and tags the user with the
 * package name. Each logging method builds a JSONObject of properties and logs one named event.
 * updateAmplitudeScreen stores the last known screen in currentScreen so that betSuccess can
 * report where a bet was placed. A companion function maps a navigation destination label to a
 * screen name without needing an instance.
 */
package com.fenlabex.bet20.architecture.features.amplitude

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.fenlabex.bet20.R
import com.fenlabex.bet20.architecture.features.environmentControl.EnvironmentControl
import com.fenlabex.bet20.architecture.features.web.domain.CashType
import com.fenlabex.core.domain.enums.OddsFormatType
import org.json.JSONObject

/**
 * Property keys and event names used only in this file. The methods below pass string literals
 * with these same values, so editing a constant here does not change what any event sends.
 */
private const val APP_ID_USER_PROPERTY = "app_id"
private const val GROUP_NAME_AMPLITUDE_EVENT = "group_name"
private const val CATEGORY_NAME_AMPLITUDE_EVENT = "category_name"
private const val SPORT_TYPE_AMPLITUDE_EVENT = "sport_type"
private const val IS_TOP_LEAGUE_AMPLITUDE_EVENT = "top"
private const val ALWAYS_TYPE_AMPLITUDE_EVENT = "always"

private const val NEWER_TYPE_AMPLITUDE_EVENT = "never"
private const val OUTCOMES_NUMBER_AMPLITUDE_EVENT = "outcomes_number"
private const val BET_TYPE_AMPLITUDE_EVENT = "bet_type"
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
/**
 * Screen and event names that other files can read. The logging methods here repeat their values
 * as literals instead of referring to them.
 */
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
 * The value starts with a space, and languageChange logs the same spaced literal, so any lookup by
 * this name must keep the space.
 */
const val SETTINGS_LANGUAGE_CHANGE = " settings_language_change"
const val LEAGUES_SCREEN_AMPLITUDE_EVENT = "leagues_screen"
const val FULL_LEAGUE_SCREEN_AMPLITUDE_EVENT = "sport_outright_fullleague"
const val LIVE_SCREEN_AMPLITUDE_EVENT = "live_screen"
const val LOBBY_SCREEN_AMPLITUDE_EVENT = "lobby_screen"
private const val LOBBY_SEARCH_RESULT_AMPLITUDE_EVENT = "lobby_search_result"
/**
 * Destination labels that getScreenNameByCurrentDestination searches for as substrings; that
 * function repeats these values as literals.
 */
const val LOBBY_FRAGMENT = "LobbyFragment"
const val SETTINGS_SCREEN = "settings"
const val PIN_SCREEN = "enter_pin"
const val PREMATCH_FRAGMENT = "PrematchFragment"

const val SEARCH_FRAGMENT = "SearchFragment"

const val EVENTS_FRAGMENT = "EventsFragment"
const val LIVE_FRAGMENT = "LiveFragment"

private const val PARAMETER_LANGUAGE_SELECTED = "language_selected"
private const val PARAMETER_LANGUAGE_SELECTED_FROM = " language_initial"
private const val SETTINGS_TYPE_ODDS = "settings_type_odds"
/**
 * Public keyboard-type values; onKeyBoardTypeSelected logs whatever string it receives under the
 * type key and does not check it against these.
 */
const val KEYBOARD_TYPE_TWO_LINES_PARAMETER = "2_lines"
private const val ON_PARAMETER = "on"
private const val OFF_PARAMETER = "off"
private const val SETTINGS_FASTBET_CHANGE_AMPLITUDE_EVENT = "settings_fastbet_change"
private const val SPORT_DATE_CHANGED_AMPLITUDE_EVENT = "sport_date_changed"
const val KEYBOARD_TYPE_SYSTEM_PARAMETER = "system"
private const val SETTINGS_KEYBOARD_VIEW_AMPLITUDE_EVENT = "settings_keyboard_view"
private const val SINGLE_BET_TYPE = "single"
private const val MULTYBET_BET_TYPE = "multybet"
private const val HIGHER_TYPE_AMPLITUDE_EVENT = "higher"

/**
 * Public casino mode values; casinoGameStart logs its casinoMode argument exactly as given, under
 * game_type_category.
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
private const val LINE_SPORT_OPENED_AMPLITUDE_EVENT = "lobby_sport"
const val ERROR_WRONG_CREDENTIALS_EVENT = "wrong_credentials"
const val ERROR_BAN_USER_EVENT = "user_banned"
private const val USER_LOGOUT = "logout"

/**
 * Holds one configured Amplitude client and the current screen name. Every logging call goes
 * through that client, and currentScreen is the only state that changes after construction.
 */
class AmplitudeUtils(
    application: Application
) {

    /**
     * Built during construction from Amplitude's shared default instance. The token is read from
     * EnvironmentControl only here, so the environment must already be selected when this class is
     * created, and a later environment switch does not re-key this client.
     */
    private val amplitudeClient: AmplitudeClient = Amplitude.getInstance().initialize(application.applicationContext,
        EnvironmentControl.currentEnvironment.amplitudeToken
    ).enableForegroundTracking(application).trackSessionEvents(true)

    /**
     * The package name, read once from the context; init sends it as the app_id user property.
     */
    private val appId = application.applicationContext.packageName

    /**
     * The last screen set by updateAmplitudeScreen. It is null until the first call, or after
     * navigating to an unmapped destination. Only betSuccess reads it.
     */
    private var currentScreen: String? = null

    /**
     * Runs after amplitudeClient and appId are set because Kotlin runs property initializers and
     * init blocks in declaration order; placing this block above them would dereference a field
     * that is not yet initialized.
     */
    init {
        amplitudeClient.setUserProperties(JSONObject().put("app_id", appId))
    }

    /**
     * Maps a navigation destination id to a screen name. Four casino-related destinations all map
     * to casino_screen. Any other id resets currentScreen to null rather than keeping the previous
     * value, and betSuccess then omits screen_name.
     */
    fun updateAmplitudeScreen(destinationId: Int) {
        currentScreen = when (destinationId) {
            R.id.navigationPrematchFragment -> "line_sport_screen"
            R.id.navigationLobby -> "lobby_screen"
            R.id.navigationEventsFragment -> "events_screen"
            R.id.navigationForecastFragment -> "forecast_screen"
            R.id.navigationPreMatchLeaguesFragment -> "leagues_screen"
            R.id.navigationFullLeagueFragment -> "sport_outright_fullleague"
            R.id.navigationSearchFragment -> "search_screen"
            R.id.navigationLive -> "live_screen"
            R.id.navigationFullEvent -> "fullevent_screen"
            R.id.navigationBetSlip -> "bet_screen"
            R.id.navigationCasinoFragment,
            R.id.navigationCategoryFragment,
            R.id.navigationCategoriesFragment,
            R.id.navigationProvidersFragment -> "casino_screen"

            else -> null
        }
    }

    /**
     * Logs the new and the previous language. The event name and the initial-language key are both
     * sent with a leading space, exactly as written.
     */
    fun languageChange(selectedLanguage: String, languageChangedFrom: String) {
        amplitudeClient.logEvent(
            " settings_language_change", JSONObject()
                .put("language_selected", selectedLanguage)
                .put(" language_initial", languageChangedFrom)
        )
    }

    /**
     * Logs the fast-bet toggle as mode on or off; the event is always attributed to the settings
     * screen.
     */
    fun onFastBetSwitch(value: Boolean) {
        amplitudeClient.logEvent(
            "settings_fastbet_change",
            JSONObject().put("mode", if (value) "on" else "off")
                .put("screen_name", "settings")
        )
    }

    /**
     * The type value is logged without any check. screen_name settings is added only when
     * fromSettings is true; otherwise the event carries just the type.
     */
    fun onKeyBoardTypeSelected(value: String, fromSettings: Boolean = false) {

        val json = JSONObject().put("type", value)

        if (fromSettings) {
            json.put("screen_name", "settings")
        }

        amplitudeClient.logEvent("settings_keyboard_view", json)
    }

    fun lobbySearchResult(screenName: String) {
        amplitudeClient.logEvent(
            "lobby_search_result",
            JSONObject().put("screen_name", screenName)
        )
    }

    /**
     * Joins code and description into one error_type string; for example, code 401 with
     * description Denied yields "401: Denied".
     */
    fun authFail(errorCode: Int = 0, errorDesc: String = "") {
        amplitudeClient.logEvent(
            "auth_fail",
            JSONObject()
                .put("error_type", "$errorCode: $errorDesc")
        )
    }

    fun authSuccess() {
        amplitudeClient.logEvent("auth_success")
    }

    fun guestEntrance() {
        amplitudeClient.logEvent("guest_entrance")
    }

    /**
     * Both properties come from the caller, and outcomes_number is sent as a JSON number.
     */
    fun betSlipOpen(outcomesNumber: Int, screenName: String) {
        amplitudeClient.logEvent(
            "bet_betslip_open", JSONObject()
                .put("outcomes_number", outcomesNumber)
                .put("screen_name", screenName)
        )
    }

    /**
     * Logs under the event name error_type with a property of the same name. The message is placed
     * into the string as it is, so a null message becomes the text null; for example, 500 and null
     * give "500: null".
     */
    fun betFailure(errorCode: Int, message: Any?) {
        amplitudeClient.logEvent(
            "error_type",
            JSONObject().put("error_type", "$errorCode: $message")
        )
    }

    //singleBet(true), multbet(false)
    fun betSuccess(outcomesNumber: Int, isSingle: Boolean, settingType: Int) {

        // Holds the bet kind, single or multybet, which is sent under bet_type.
        val errorType = if (isSingle) "single" else "multybet"
        // Maps the numeric setting: 1 gives never, 2 gives higher, and every other value, such as
        // 0, 3 or -1, gives always. betSettingsChanged repeats this mapping, so the two must
        // change together.
        val type = when (settingType) {
            1 -> "never"
            2 -> "higher"
            else -> "always"
        }

        val json = JSONObject()
            .put("outcomes_number", outcomesNumber)
            .put("bet_type", errorType)
            .put("selected_setting", type)

        // screen_name is added only when a screen is known. bet_screen is kept as it is, while any
        // other known screen, say live_screen, is reported as fast_bet_menu. When currentScreen is
        // null, the key is missing entirely.
        currentScreen?.let { currScreen ->
            json.put("screen_name",
                if (currScreen != "bet_screen") "fast_bet_menu"
                else currentScreen
            )
        }

        amplitudeClient.logEvent("bet_success", json)

    }

    fun betSlipCleaned() {
        amplitudeClient.logEvent("bet_betslip_cleaned")
    }

    /**
     * Uses the same integer mapping as betSuccess; for example, 2 logs type_selected higher and 7
     * logs always.
     */
    fun betSettingsChanged(settingType: Int) {

        val type = when (settingType) {
            1 -> "never"
            2 -> "higher"
            else -> "always"
        }

        amplitudeClient.logEvent(
            "bet_settings_changed",
            JSONObject().put("type_selected", type)
        )
    }

    /**
     * Always attributed to bet_screen, whichever screen currentScreen holds.
     */
    fun betOutcomeDelete() {
        amplitudeClient.logEvent(
            "bet_outcome_delete",
            JSONObject().put("screen_name", "bet_screen")
        )
    }

    /**
     * The tab name is logged as given under group_name.
     */
    fun fullEventChangedGroup(selectedTabName: String) {

        amplitudeClient.logEvent(
            "fullevent_changed_group",
            JSONObject().put("group_name", selectedTabName)
        )
    }

    /**
     * isTop is sent as the text true or false, not as a JSON boolean. fullevent_group is added
     * only when a tab name is given; with null, the event carries only top and screen_name.
     */
    fun betOddSelected(selectedTabName: String? = null, isTop: Boolean, screenName: String) {

        val json = JSONObject()
            .put("top", isTop.toString())
            .put("screen_name", screenName)

        selectedTabName?.let {
            json.put("fullevent_group", selectedTabName)
        }

        amplitudeClient.logEvent(
            "bet_odd_selected",
            json
        )
    }

    fun fullEventOpened() {
        amplitudeClient.logEvent(
            "fullevent_opened",
            JSONObject().put("screen_name", "fullevent_screen")
        )
    }

    /**
     * Fixed to the full-league screen name, which matches the value updateAmplitudeScreen uses for
     * the full-league destination.
     */
    fun fullLeagueOpened() {
        amplitudeClient.logEvent(
            "fullLeague_opened",
            JSONObject().put("screen_name","sport_outright_fullleague")
        )
    }

    fun fullEventStats() {
        amplitudeClient.logEvent("fullevent_stats")
    }

    /**
     * Logged as lobby_sport but attributed to line_sport_screen.
     */
    fun lineSportOpened() {
        amplitudeClient.logEvent(
            "lobby_sport",
            JSONObject().put("screen_name", "line_sport_screen")
        )
    }

    /**
     * Adds one before logging, so position 0 is sent as data_position 1 and position 3 as 4.
     */
    fun sportDateChanged(position: Int) {
        amplitudeClient.logEvent(
            "sport_date_changed",
            JSONObject().put("data_position", position + 1)
        )
    }

    fun liveOpened() {
        amplitudeClient.logEvent(
            "live_opened",
            JSONObject().put("screen_name", "live_screen")
        )
    }

    fun sportLeagueSelected() {
        amplitudeClient.logEvent(
            "sport_league_select",
            JSONObject().put("screen_name", "line_sport_screen")
        )
    }

    fun regOpened() {
        amplitudeClient.logEvent(
            "reg_opened",
            JSONObject().put("screen_name", "reg_screen")
        )
    }

    fun regFail(errorMessage: String) {
        amplitudeClient.logEvent(
            "reg_failed", JSONObject()
                .put("error_type", errorMessage)
        )
    }

    fun regSuccess() {
        amplitudeClient.logEvent("reg_success")
    }

    /**
     * The caller's sport name is sent under sport_type.
     */
    fun fullEventStreamStart(sportName: String) {
        amplitudeClient.logEvent(
            "fullevent_stream_start", JSONObject()
                .put("sport_type", sportName)
        )
    }

    fun fullEventStreamStop() {
        amplitudeClient.logEvent("fullevent_stream_stop")
    }

    fun vipSportOpened() {
        amplitudeClient.logEvent(
            "vipsport_opened",
            JSONObject().put("screen_name", "vip_sport_screen")
        )
    }

    /**
     * Private; it is reached only through webOpenedEvents when the URL matches the VIP casino
     * path.
     */
    private fun vipCasinoOpened() {
        amplitudeClient.logEvent(
            "vipcasino_opened",
            JSONObject().put("screen_name", "vip_casino_screen")
        )
    }

    fun statisticsOpened() {
        amplitudeClient.logEvent(
            "statistics_opened",
            JSONObject().put("screen_name", "statistics_screen")
        )
    }

    fun depOpened() {
        amplitudeClient.logEvent(
            "dep_opened",
            JSONObject().put("screen_name", "deposit_screen")
        )
    }

    /**
     * The story id is sent as a JSON number and its title as text.
     */
    fun storiesOpened(idStory: Int, titleStory: String) {
        amplitudeClient.logEvent(
            "stories_opened",
            JSONObject().put("stories_id", idStory)
                .put("stories_name", titleStory)
        )
    }

    fun sportCategorySelect(nameSportsDiscipline: String) {
        amplitudeClient.logEvent(
            "sport_category_select", JSONObject()
            .put("category_name", nameSportsDiscipline)
        )
    }

    /**
     * Picks an event by exact string match of the URL against three known values. Any other
     * non-null URL logs nothing, because let still returns a non-null Unit and the run block is
     * skipped. cashType is read only when url is null, and only DEPOSIT then logs dep_opened.
     */
    fun webOpenedEvents(url: String?, cashType: CashType? = null) {
        url?.let {
            when (it) {
                "https://s5.sir.sportradar.com/samplebook/" -> {
                    statisticsOpened()
                }

                "{lang}/sport-vip-programs?webView=true" -> {
                    vipSportOpened()
                }

                "{lang}/vip-programs?webView=true" -> {
                    vipCasinoOpened()
                }
            }
        } ?: run {
            if (cashType == CashType.DEPOSIT) {
                depOpened()
            }
        }
    }

    fun casinoOpened() {
        amplitudeClient.logEvent(
            "casino_opened",
            JSONObject().put("screen_name", "casino_screen")
        )
    }

    /**
     * Logs the three arguments as given, with casinoMode under game_type_category.
     */
    fun casinoGameStart(gameName: String, gameCategory: String, casinoMode: String) {
        amplitudeClient.logEvent(
            "casino_game", JSONObject()
                .put("game_name", gameName)
                .put("game_category", gameCategory)
                .put("game_type_category", casinoMode)
        )
    }

    fun promotionsScreenOpened() {
        amplitudeClient.logEvent(
            "more_promotion",
            JSONObject().put("screen_name", "promotion_screen")
        )
    }

    fun promotionPromoOpen(idPromo: String) {
        amplitudeClient.logEvent("promotion_promo_open", JSONObject().put("promo_id", idPromo))
    }

    /**
     * The caller supplies the screen name, unlike the fixed-screen events such as liveOpened.
     */
    fun logoutEvent(screenName: String) {

        val json = JSONObject().put("screen_name", screenName)

        amplitudeClient.logEvent("logout", json)
    }

    /**
     * The when has no else branch and covers every OddsFormatType value, so adding a format to the
     * enum stops compilation here until that format gets a name.
     */
    fun changeOddsFormatEvent(oddsFormatType: OddsFormatType) {
        val type = when (oddsFormatType) {
            OddsFormatType.ODDS_FORMAT_DECIMAL -> "decimal"
            OddsFormatType.ODDS_FORMAT_AMERICAN -> "american"
            OddsFormatType.ODDS_FORMAT_FRACTIONAL -> "fractional"
            OddsFormatType.ODDS_FORMAT_MALAYSIAN -> "malaysian"
            OddsFormatType.ODDS_FORMAT_INDONESIAN -> "indonesian"
            OddsFormatType.ODDS_FORMAT_HONG_KONG -> "hongkong"
        }
        // Always attributed to the settings screen, with the mapped format under type_name.
        val json = JSONObject()
            .put("screen_name", "settings")
            .put("type_name", type)

        amplitudeClient.logEvent(
            "settings_type_odds", json
        )
    }

    fun forecastRandomEvent() {
        amplitudeClient.logEvent("forecast_random")
    }

    fun forecastShakeEvent() {
        amplitudeClient.logEvent("forecast_shake")
    }

    /**
     * Same event as betShareMenuOpenFromMyBets; only the screen_name value differs.
     */
    fun betShareMenuOpenFromBetSlip() {
        val json = JSONObject()
            .put("screen_name", "betslip")
        amplitudeClient.logEvent("bet_share_menu_open", json)
    }

    fun betShareMenuOpenFromMyBets() {
        val json = JSONObject()
            .put("screen_name", "mybets")
        amplitudeClient.logEvent("bet_share_menu_open", json)
    }

    fun betShareMenuCopyCodeChooseEvent() {
        amplitudeClient.logEvent("bet_share_menu_copycode_choose")
    }

    fun betShareMenuShareLinkChooseEvent() {
        amplitudeClient.logEvent("bet_share_menu_sharelink_choose")
    }

    fun betShareMenuEnterCodeChooseEvent() {
        amplitudeClient.logEvent("bet_share_menu_entercode_choose") }

    /**
     * Same event as latrobetOpenFromMoreFragment; only the screen_name value differs.
     */
    fun latrobetOpenFromLobby() {
        val json = JSONObject()
            .put("screen_name", "lobby")
        amplitudeClient.logEvent("latrobet_open", json)
    }

    fun latrobetOpenFromMoreFragment() {
        val json = JSONObject()
            .put("screen_name", "more")
        amplitudeClient.logEvent("latrobet_open", json)
    }

    fun latrobetClose() {
        amplitudeClient.logEvent("latrobet_close")
    }

    companion object {
        /**
         * Checks the label for each known fragment name as a substring, in this order, and returns
         * the first match's screen name. A null label, or one with no match, yields an empty
         * string. A label containing two of the names gets the earlier one.
         */
        fun getScreenNameByCurrentDestination(currentNavDestination: String?): String {

            return when {
                currentNavDestination?.contains("LiveFragment") == true -> {
                    "live_screen"
                }
                currentNavDestination?.contains("PrematchFragment") == true -> {
                    "line_sport_screen"
                }
                currentNavDestination?.contains("LobbyFragment") == true -> {
                    "lobby_screen"
                }
                currentNavDestination?.contains("EventsFragment") == true -> {
                    "events_screen"
                }
                currentNavDestination?.contains("SearchFragment") == true -> {
                    "search_screen"
                }
                else -> ""
            }
        }
    }
}
