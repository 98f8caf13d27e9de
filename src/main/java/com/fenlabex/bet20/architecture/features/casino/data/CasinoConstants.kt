/*
 * Holds fixed values for the casino feature, visible only inside this module: two casino type
 * labels, ARG_ keys for passing arguments, a debounce interval, a mobile sort value, lobby and
 * category labels, and popular carousel keys with their popular dev ID values.
 */
package com.fenlabex.bet20.architecture.features.casino.data

internal const val TYPE_LIVE_CASINO = "Type Casino"
internal const val TYPE_SLOTS = "Type Slots"

internal const val ARG_AS_SEARCH = "as search"
internal const val ARG_IDENTIFIER = "identifier"
internal const val ARG_GAME_NAME = "game name"
internal const val ARG_CATEGORY_NAME = "category name"
internal const val ARG_HAS_LIVE = "has live"
internal const val ARG_CASINO_TYPE = "casino type"
internal const val ARG_DEV_ID = "dev id"
internal const val ARG_PROVIDER_TYPE = "provider type"
internal const val ARG_SEARCH_VALUE = "search value"

internal const val DEBOUNCE_INTERVAL = 1000L
internal const val MOBILE_SORT_TYPE = "mobile"

internal const val WITH_CASINO_LOBBY = "Casino Lobby"
internal const val WITH_CASINO_CATEGORY = "Casino Category"

internal const val CAROUSEL_KEY_POPULAR = "CASINO POPULAR"
internal const val CAROUSEL_KEY_LIVE_POPULAR = "CASINO LIVE POPULAR"
internal const val DEV_ID_POPULAR_LIVE = "popular_live"
internal const val DEV_ID_POPULAR = "popular"
