/*
 * Fixed Epoxy ids for the casino landing sections and their loading placeholders; constant ids let
 * Epoxy match each section across rebuilds.
 */
@file:JvmName("CasinoControllerKt")

package com.fenlabex.bet20.architecture.features.casino.presentation.epoxy.controllers

internal const val POPULAR_HEADER_KEY = "PopularHeader"

internal const val POPULAR_KEY = "Popular"

internal const val CHIP_GROUP_KEY = "chipGroup"

internal const val CATEGORIES_HEADER_KEY = "CategoriesHeader"

internal const val FIRST_GAMES_HEADER_LOADER_KEY = "FGHeaderLoader"

internal const val FIRST_GAMES_LOADER_KEY = "FGLoader"

internal const val POPULAR_HEADER_LOADER_KEY = "PHeaderLoader"

internal const val POPULAR_LOADER_KEY = "PLoader"

internal const val CHIP_HEADER_LOADER_KEY = "CHeaderLoader"

internal const val SLOTS_LIVE_KEY = "SlotsLive"

/**
 * Used by CategoriesController for both its loading header and its popular header.
 */
internal const val HEADER_KEY = "header"
